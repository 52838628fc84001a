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
)
