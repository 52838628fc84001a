package app.event.ui

import nu.veldezo.event_core.data.model.ReplayPassing

/**
 * Wraps a list of passings for one specific participant
 */
data class ParticipantPassings(
    val participantId: Long,
    val passings: List<ReplayPassing>,
)
