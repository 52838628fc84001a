package app.event.ui

/**
 * Wraps the multi-sport stats for one specific participant
 */
data class ParticipantMultiSportStats(
    val participantId: Long,
    val stats: List<*>,
)
