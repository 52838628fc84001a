package app.event.ui

/**
 * Wraps the splits of one specific participant, keyed by participantId.
 */
data class ParticipantSplits(
    val participantId: Long,
    val splits: List<*>,
) {
    /** dispatch: the splits, as the first-commit callbacks name them. */
    val items: List<*> get() = splits
}
