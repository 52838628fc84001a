package profile.startnumber

/** The profile was found at the server; the sheet asks for a start number. */
object ProfileFound : LinkState {
    override val isLoading: Boolean
        get() = false
}
