package app.data.db2

import com.bumptech.glide.d_2
import dao.readParticipant
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Participant
import room.RoomSqlQuery

/**
 * A participant read of [repository]: kind 4 turns the first row of [query] (a `participant` row)
 * into a [Participant] (see [readParticipant]), or gives null when there is no row. The query is
 * released afterwards.
 */
class ParticipantDetailViewModel(
    val repository: ParticipantRepository,
    val query: RoomSqlQuery,
    val kind: Int,
) : Callable<Participant?> {

    override fun call(): Participant? {
        require(kind == 4) { "No participant read of kind $kind" }
        val cursor = d_2.F(repository.database, query, false)
        try {
            return if (cursor.moveToFirst()) readParticipant(cursor, repository) else null
        } finally {
            cursor.close()
            query.release()
        }
    }
}
