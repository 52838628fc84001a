/*
 * Asks Room whether the cached daily forecast is stale. The SQL yields 0 when a fresh row exists
 * and 1 otherwise, and the cursor result is turned into a Boolean.
 */
package util

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import dao.WeatherDao
import java.util.concurrent.Callable
import java.time.ZonedDateTime

/**
 * True unless the selected event has a stored daily forecast for [date] that is at most
 * [maxAgeMinutes] old (whole minutes).
 */
suspend fun WeatherDao.needsRefresh(maxAgeMinutes: Int, date: ZonedDateTime): Boolean {
    val query = RoomSQLiteQuery.acquire(
        "SELECT CASE WHEN EXISTS (SELECT 1 FROM weather_day WHERE selectedEventId = ? AND date = ? AND ((? - lastUpdatedTimestamp) / 60000) <= ?) THEN 0 ELSE 1 END",
        4
    )
    // With no selected event the id binds NULL, which matches no row, so the answer is true.
    val eventId = preferences.AppPreferences.getEventId()
    if (eventId == null) query.bindNull(1) else query.bindLong(1, eventId)
    val dateValue = converters().fromZonedDateTime(date)
    if (dateValue == null) query.bindNull(2) else query.bindString(2, dateValue)
    query.bindLong(3, System.currentTimeMillis())
    // The age is cut to whole minutes before the comparison: a row written 179999 ms ago gives 2,
    // which counts as fresh when maxAgeMinutes is 2.
    query.bindLong(4, maxAgeMinutes.toLong())
    val database = this.db
    return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
        val cursor = database.query(query)
        try {
            !cursor.moveToFirst() || cursor.getInt(0) != 0
        } finally {
            cursor.close()
            query.release()
        }
    })
}
