package profile.startnumber

/**
 * Where linking the profile to a start number stands: linked to a participant, not linked yet,
 * no participant for the number, or refused by the server.
 */
interface LinkState {
    /** Whether a start number is being sent; null when this state says nothing about it. */
    val isLoading: Boolean?
        get() = null
}

/** A start number is being sent. */
object Linking : LinkState {
    override val isLoading: Boolean
        get() = true
}
