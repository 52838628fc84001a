package profile.startnumber

/** The event expects a start number, but no participant belongs to the one entered. */
object NoParticipant : LinkState {
    override val isLoading: Boolean
        get() = false
}
