package app.notifications

import nu.veldezo.event_core.data.model.Participant
import participants.ParticipantMapper

/** What the participant's avatar shows without a picture: the initials of their name. */
fun Participant.initials(): String = ParticipantMapper.initialsOf("$firstName $lastName")
