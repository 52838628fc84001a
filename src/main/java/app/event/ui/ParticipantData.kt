package app.event.ui

import nu.veldezo.event_core.data.model.Participant

/**
 * Wraps the [Participant] and any necessary data used to show this participant
 * anywhere in the app.
 */
data class ParticipantData(
    val participant: Participant,
    val seriesColor: Int,
    val splitData: List<*>,
)
