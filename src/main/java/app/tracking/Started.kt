package app.tracking

import app.event.ui.ParticipantStats

/**
 * Here stats is non-null, unlike ParticipantPassingInfo's nullable participantStats.
 */
data class Started(
    val timerText: String,
    val stats: ParticipantStats,
) : TimerState
