package app.event.ui

/**
 * Wraps a list of passings for one specific participant
 */
data class ParticipantPassings(
    val participantId: Long,
    val passings: List<*>,
)
