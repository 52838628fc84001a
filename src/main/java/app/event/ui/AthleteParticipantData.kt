package app.event.ui

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SplitX

/**
 * Wraps the [Participant] and any necessary data used to show this participant
 * anywhere in the app.
 */
data class AthleteParticipantData(
    val participant: Participant,
    val seriesColor: Int,
    val splitData: SplitX?,
)
