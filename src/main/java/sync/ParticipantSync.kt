package sync

import app.data.db2.ParticipantRepository
import nu.veldezo.event_core.data.model.Participant
import participants.ParticipantUpdates

/** The participants' save that app.data.db2.ParticipantSuspendState resumes. */
object ParticipantSync {
    /** Stores each of [participants] through [repository], one after the other. */
    @JvmStatic
    suspend fun saveAll(repository: ParticipantRepository?, participants: Iterable<Participant>?) {
        for (participant in participants!!) ParticipantUpdates.update(repository, participant)
    }
}
