package app.data.db2

import db.support.TypeConverters
import nu.veldezo.event_core.data.model.Race
import java.util.concurrent.Callable

/**
 * A read of [dao] chosen by [kind]: kind 3 reads the first race row of [query], or null when there
 * is none. The pooled query is released after the read.
 */
class QueryCallable(val dao: RaceDao, val query: J2.RoomSQLiteQuery, val kind: Int) : Callable<Any?> {

    override fun call(): Any? {
        if (kind != 3) throw IllegalArgumentException("Unknown kind $kind")
        val cursor = dao.__db.query(query, null)
        try {
            if (!cursor.moveToFirst()) return null
            return Race(
                cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                cursor.getString(cursor.getColumnIndexOrThrow("name")),
                cursor.getDouble(cursor.getColumnIndexOrThrow("distance")),
                RaceDao.`access$toSport`(dao, cursor.getString(cursor.getColumnIndexOrThrow("sport"))),
                TypeConverters.toRaceState(cursor.getString(cursor.getColumnIndexOrThrow("state"))),
            )
        } finally {
            cursor.close()
            query.release()
        }
    }
}
