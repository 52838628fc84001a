package detail

import app.event.refresh.ParticipantRepository

/** A screen model that reads participants through [participantsRepository]. */
interface ParticipantDetails {
    val participantsRepository: ParticipantRepository
}
