/*
 * Reads and writes the single stored event filter through Room. observeEventFilter builds LiveData
 * over the event_filter table, getEventFilter casts it to a typed filter, and insertEventFilter
 * writes inside a transaction.
 */
package app.event.refresh

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import callbacks.DaoCallable
import dao.EventFilterDao
import app.event.ui.EventFilter

class EventFilterRepository(val eventFilterDao: EventFilterDao) {

    fun observeEventFilter(): LiveData<*> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM event_filter LIMIT 1", 0)
        // Re-runs the query after any change to event_filter. The false argument means it is not
        // run in a transaction.
        return eventFilterDao.database.invalidationTracker.createLiveData(
            arrayOf("event_filter"),
            false,
            DaoCallable(eventFilterDao, query, 10)
        )
    }

    suspend fun insertEventFilter(eventFilter: EventFilter) {
        CoroutinesRoom.execute(eventFilterDao.database, true, DaoCallable(eventFilterDao, 11, eventFilter))
    }

    /** The stored event filter, null while none is stored; follows every change. */
    @Suppress("UNCHECKED_CAST")
    fun getEventFilter(): LiveData<EventFilter?> = observeEventFilter() as LiveData<EventFilter?>
}
