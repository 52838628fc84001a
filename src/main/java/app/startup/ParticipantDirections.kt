package app.startup

import androidx.navigation.NavDirections
import mapping.ParticipantMapper
import nu.veldezo.event_core.data.model.Participant

/** The directions to this participant's detail screen in its race. */
fun Participant.detailDirections(): NavDirections = ParticipantMapper.createDirections(4, id, raceId)
