/*
 * Gives two LiveData views over the Room database reached through settingsDao: a race's rankings,
 * and a ranking's cached standings. Each function binds its query once. The invalidation tracker
 * then reruns the Callable whenever the watched table changes and emits the new result. Rankings
 * are built column by column, and cached standings are one JSON string read through the gson of
 * the registered TypeConverters.
 */
package app.event.refresh

import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import db.support.TypeConverters
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.TimingType

/**
 * The stored rankings of race [raceId] (`ranking`), in the order they were stored; re-read
 * whenever the table changes.
 */
fun RankingRepository.rankingsOfRace(raceId: Long): LiveData<List<Ranking>> {
    val db = settingsDao.__db
    val query = RoomSQLiteQuery.acquire("SELECT * FROM ranking WHERE race_id = ?", 1)
    query.bindLong(1, raceId)
    // The second argument, false, means the Callable runs outside a transaction, and each rerun
    // reads with the same bound query.
    return db.invalidationTracker.createLiveData(arrayOf("ranking"), false, Callable {
        // The use block closes the cursor after every read, including a read that fails partway.
        db.query(query, null).use { cursor ->
            val rankings = ArrayList<Ranking>(cursor.count)
            // The walk starts before the first row, so an empty result gives an empty list. A
            // status or timingType that matches no enum name makes valueOf throw.
            while (cursor.moveToNext()) {
                rankings.add(
                    Ranking(
                        cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("race_id")),
                        RankingStatus.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("status"))),
                        cursor.getInt(cursor.getColumnIndexOrThrow("filterable")) != 0,
                        TimingType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("timingType"))),
                    )
                )
            }
            rankings
        }
    })
}

/**
 * The cached standings of ranking [rankingId] (`rankings_cache`): its participants in ranking
 * order and their pagination, or null when none are cached; re-read whenever the table changes.
 */
fun RankingRepository.cachedRanking(rankingId: Long): LiveData<RankingPagedCollection?> {
    val db = settingsDao.__db
    val query = RoomSQLiteQuery.acquire("SELECT rankings FROM rankings_cache WHERE rankingId = ? LIMIT 1", 1)
    query.bindLong(1, rankingId)
    return db.invalidationTracker.createLiveData(arrayOf("rankings_cache"), false, Callable {
        // Index 0 is the only selected column. No row, or a NULL rankings value, yields null
        // rather than an empty collection.
        db.query(query, null).use { cursor ->
            if (!cursor.moveToFirst() || cursor.isNull(0)) return@Callable null
            // A database built without these converters fails here with an exception, not with a
            // null.
            val converters = db.getTypeConverter(TypeConverters::class.java)
                ?: throw IllegalStateException("No TypeConverters registered")
            converters.gson.a(RankingPagedCollection::class.java).a(cursor.getString(0)) as RankingPagedCollection?
        }
    })
}
