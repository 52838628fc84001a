package profile.startnumber

/** The profile has no start number linked yet. */
object NotLinked : LinkState {
    override val isLoading: Boolean
        get() = false
}
