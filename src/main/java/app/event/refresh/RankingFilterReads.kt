package app.event.refresh

import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import db.support.TypeConverters
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.RankingFilter

/**
 * The filter stored for ranking [rankingId] (`ranking_filter`), or null when none is; re-read
 * whenever the table changes. Its parameters column holds the filter's values as JSON, read back
 * with the database's [TypeConverters].
 */
fun RankingRepository.byId(rankingId: Long): LiveData<RankingFilter?> {
    val db = settingsDao.__db
    val query = RoomSQLiteQuery.acquire("SELECT * FROM ranking_filter WHERE rankingId = ? LIMIT 1", 1)
    query.bindLong(1, rankingId)
    return db.invalidationTracker.createLiveData(arrayOf("ranking_filter"), false, Callable {
        db.query(query, null).use { cursor ->
            if (!cursor.moveToFirst()) return@Callable null
            val converters = db.getTypeConverter(TypeConverters::class.java)
                ?: throw IllegalStateException("No TypeConverters registered")
            val type = za.J.f(Map::class.java, String::class.java, String::class.java)
            val json = cursor.getString(cursor.getColumnIndexOrThrow("parameters"))
            @Suppress("UNCHECKED_CAST")
            val parameters = converters.gson.b<Map<String, String>>(type, Ba.e_2.a, null).a(json) as Map<String, String>
            RankingFilter(
                cursor.getLong(cursor.getColumnIndexOrThrow("rankingId")),
                cursor.getLong(cursor.getColumnIndexOrThrow("eventId")),
                cursor.getString(cursor.getColumnIndexOrThrow("name")),
                parameters,
            )
        }
    })
}
