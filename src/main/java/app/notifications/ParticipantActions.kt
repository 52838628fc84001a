package app.notifications

import androidx.navigation.NavDirections
import mapping.ParticipantMapper
import nu.veldezo.event_core.data.model.Participant

/** Opens the detail page of this participant in their race. */
fun Participant.toAction(): NavDirections = ParticipantMapper.createDirections(4, id, raceId)
