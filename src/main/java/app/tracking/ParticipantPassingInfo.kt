package app.tracking

import app.event.ui.ParticipantStats
import nu.veldezo.event_core.data.model.Participant

/**
 * participantStats is nullable, unlike the participant it belongs to.
 */
data class ParticipantPassingInfo(
    val participant: Participant,
    val participantStats: ParticipantStats?,
    val isWaiting: Boolean,
    val timelineDistanceFromStart: Double,
) {
    /**
     * livemap: a participant on the live map, with its last passing (no stats come with it) and,
     * for its next timing loop, whether the participant waits for an action there and the loop's
     * distance from the start (LivePassingMapper).
     */
    constructor(participant: Participant, lastPassing: nu.veldezo.event_core.data.model.LivePassing?, action: Boolean, distance: Double) :
        this(participant, null as ParticipantStats?, action, distance)
}
