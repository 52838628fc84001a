package app.event.refresh

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.db2.CheckpointDao
import app.data.db2.EventInsertTask
import app.data.db2.FavouriteEventsDao
import app.event.ui.EventNotificationsEntity
import app.data.db2.OverlayDao2
import Id.survey.DatabaseCallable
import dao.EventsOverviewDao
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Notification
import app.event.ui.EventFilter
import event.state.EventState
import nu.veldezo.shared.data.model.PagedCollection
import androidx.lifecycle.LiveData
import network.ApiResponse
import request.safeApiCall

/**
 * Events from the event API, kept in the local `event` table through [overlayDao], and the
 * notifications of the selected event, whose first page is cached in `notifications_cache`
 * through [dao].
 */
class EventRepository(
    val eventApi: EventApi,
    val overlayDao: OverlayDao2,
) {
    /** The DAO of the cached notifications, over the same database. */
    val dao: CheckpointDao = CheckpointDao(overlayDao.database)

    /** The DAO of the cached event categories (`favourite_events_cache`), over the same database. */
    val categoryDao: FavouriteEventsDao = FavouriteEventsDao(overlayDao.database)

    /** The DAO of the cached events overview (`events_overview`), over the same database. */
    val eventDao: EventsOverviewDao = EventsOverviewDao(overlayDao.database)

    /**
     * Loads the first page of the selected event's notifications and caches it in place of the
     * event's earlier cached list.
     */
    suspend fun loadFirstPage(): PagedCollection<Notification> {
        val eventId = EventState.raceId
        val page = eventApi.getNotifications(eventId, 1)
        CoroutinesRoom.execute(dao.database, true, DatabaseCallable(dao, 22, EventNotificationsEntity(eventId, page.items)))
        return page
    }

    /** The page of the selected event's notifications that [url] (a page's next link) names. */
    suspend fun loadNotifications(url: String): PagedCollection<Notification> = eventApi.getNotificationsPage(url)

    /** Loads the first page of events again and stores them. */
    suspend fun refreshEvents(): PagedCollection<Event> {
        val page = eventApi.getPaged(1)
        saveItems(page.items)
        return page
    }

    /** Stores [event] over any stored copy, in its own transaction. */
    suspend fun saveEvent(event: Event) {
        CoroutinesRoom.execute(overlayDao.database, true, EventInsertTask(overlayDao, event, 0))
    }

    /** Stores [events] in one transaction: new ones are inserted, known ones updated. */
    suspend fun saveItems(events: List<Event>) {
        CoroutinesRoom.execute(overlayDao.database, true, DatabaseCallable(overlayDao, 9, events))
    }

    /** The stored event with [eventId], or null. */
    suspend fun fetchEvent(eventId: Long): Event? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE id=?", 1)
        query.bindLong(1, eventId)
        val database = overlayDao.database
        return CoroutinesRoom.execute(database, false, android.os.CancellationSignal(), Callable {
            val cursor = database.query(query)
            try {
                if (cursor.moveToFirst()) overlayDao.readEvent(cursor) else null
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    /** Loads the event with [eventId] from the server and stores it; [getEvent] then shows it. */
    suspend fun refreshEvent(eventId: Long): ApiResponse<Event> = safeApiCall {
        val event = eventApi.getEvent(eventId)
        saveEvent(event)
        event
    }

    /** The stored event with [eventId]; the value follows every change to the event table. */
    fun getEvent(eventId: Long): LiveData<Event?> =
        overlayDao.database.invalidationTracker.createLiveData(arrayOf("event"), false, Callable {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE id=?", 1)
            query.bindLong(1, eventId)
            val cursor = overlayDao.database.query(query)
            try {
                if (cursor.moveToFirst()) overlayDao.readEvent(cursor) else null
            } finally {
                cursor.close()
                query.release()
            }
        })

    /**
     * A page of events from the API: with [shouldFilter], the first page of those [filter]'s text
     * query lets through (all events for no filter); otherwise the page that [cursor] links to.
     */
    suspend fun fetchEvents(shouldFilter: Boolean, filter: EventFilter? = null, cursor: String? = null): Result<PagedCollection<Event>> =
        runCatching {
            if (shouldFilter) eventApi.search(filter?.query?.takeIf { it.isNotBlank() }) else eventApi.getPage(cursor!!)
        }

    // refresh: what the first-commit resume objects (EventContinuation, EventGroupContinuation...) re-enter
    /** Loads [event] again from the server and stores it. */
    suspend fun loadEvent(event: Event?): Event = eventApi.getEvent(event!!.id).also { saveEvent(it) }

    /** Loads the event groups (categories) of [event]'s listing from the server and stores them. */
    suspend fun loadEventGroup(event: Event?): List<Event> = eventApi.getCategories().items.also { saveItems(it) }

    /** Loads the live event [eventId] from the server and stores it. */
    suspend fun fetchLiveEvent(eventId: Long): Event = eventApi.getEvent(eventId).also { saveEvent(it) }

    companion object {
        /** Whether the event [eventId] has started, as the server says now (stored as well). */
        @JvmStatic
        suspend fun loadEventStart(repository: EventRepository, eventId: Long): Boolean =
            repository.fetchLiveEvent(eventId).state != nu.veldezo.event_core.data.model.RaceState.BEFORE

        /** Whether the event [eventId] has ended, as the server says now (stored as well). */
        @JvmStatic
        suspend fun loadEventEnd(repository: EventRepository, eventId: Long): Boolean =
            repository.fetchLiveEvent(eventId).state == nu.veldezo.event_core.data.model.RaceState.AFTER

        /** Stores [events], then loads the event list from the server and stores it. */
        @JvmStatic
        suspend fun loadEventList(repository: EventRepository, events: List<Event>?): List<Event> {
            events?.let { repository.saveItems(it) }
            return repository.fetchList().items
        }
    }
}
