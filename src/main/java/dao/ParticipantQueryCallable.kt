package dao

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Participant

/**
 * Reads the participants of [query] from [dao]. Kinds 1 and 2 back LiveData, which run the query
 * again on every change, so the query is kept; kind 3 is a one-off read that releases it. [R] is
 * the list type the receiver takes (LiveData's compute function takes a nullable one); the list
 * read is never null.
 */
class ParticipantQueryCallable<R : List<Participant>?>(
    val dao: ParticipantDao,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<R> {

    @Suppress("UNCHECKED_CAST")
    override fun call(): R {
        require(kind in 1..3) { "No participant query of kind $kind" }
        val cursor = dao.db.query(query)
        try {
            val participants = ArrayList<Participant>(cursor.count)
            while (cursor.moveToNext()) {
                participants.add(dao.readParticipant(cursor))
            }
            return participants as R
        } finally {
            cursor.close()
            if (kind == 3) query.release()
        }
    }
}
