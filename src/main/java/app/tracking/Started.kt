package app.tracking

import app.event.ui.ParticipantStats

/**
 * Here stats is non-null, unlike ParticipantPassingInfo's nullable participantStats.
 */
data class Started(
    val timerText: String,
    val stats: ParticipantStats,
) : TimerState {
    /** livemap: the timer of a started [participant], with the participant's progress (ParticipantTicker). */
    constructor(timerText: String, participant: nu.veldezo.event_core.data.model.Participant) : this(timerText, participant.stats())
}
