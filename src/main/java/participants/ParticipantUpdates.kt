package participants

import Id.survey.DatabaseCallable
import androidx.room.CoroutinesRoom
import app.data.db2.ParticipantRepository
import nu.veldezo.event_core.data.model.Participant

/** The participant updates that app.data.db2.ParticipantContinuation resumes. */
object ParticipantUpdates {
    /** Stores [participant] over its stored copy through [repository], in a transaction. */
    @JvmStatic
    suspend fun update(repository: ParticipantRepository?, participant: Participant?) {
        CoroutinesRoom.execute(repository!!.database, true, DatabaseCallable(repository, 23, participant!!))
    }
}
