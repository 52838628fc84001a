package dao

import androidx.room.RoomSQLiteQuery
import com.squareup.moshi.Types
import core.CoreModule
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.SportSplits

/**
 * Reads the splits of one participant (kind 1): the `splits` JSON of the first row of [query], or
 * null when the participant has none stored. The query is kept for the LiveData that re-runs it.
 */
class ParticipantSplitsQueryCallable(
    val dao: ParticipantSplitsDao,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<List<SportSplits>?> {

    override fun call(): List<SportSplits>? {
        require(kind == 1) { "No splits query of kind $kind" }
        val cursor = dao.db.query(query)
        try {
            if (!cursor.moveToFirst()) return null
            val index = cursor.getColumnIndexOrThrow("splits")
            if (cursor.isNull(index)) return null
            val type = Types.newParameterizedType(List::class.java, SportSplits::class.java)
            return CoreModule.moshi.adapter<List<SportSplits>>(type).fromJson(cursor.getString(index))
        } finally {
            cursor.close()
        }
    }
}
