package app.event.ui

/**
 * Wraps the splits of one specific participant, keyed by participantId.
 */
data class ParticipantSplits(
    val participantId: Long,
    val splits: List<*>,
)
