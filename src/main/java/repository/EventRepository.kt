package repository

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.db2.EventInsertTask
import app.data.db2.OverlayDao2
import app.data.db2.RaceRepository
import app.data.db2.RankingDao
import app.event.refresh.readEvent
import app.weatherkit.ParticipantApi
import dao.EventDao
import dao.PassingDao
import Id.survey.DatabaseCallable
import java.util.concurrent.Callable
import network.ApiResponse
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventSettings
import app.event.ui.AnonymousSettings
import core.CoreModule
import nu.veldezo.shared.data.model.PagedCollection
import preferences.defaultPreferences
import request.safeApiCall

/**
 * Events through the participant API, which answers with the event as it now is, kept in the
 * local `event` table of the database the event DAO works on. The wiring also hands over the
 * passing, ranking and race DAOs; nothing here stores in them.
 */
class EventRepository(
    private val participantApi: ParticipantApi,
    passingDao: PassingDao,
    rankingDao: RankingDao,
    raceDao: RaceRepository,
    eventDao: EventDao,
) {
    /** The `event` table's statements, on the event DAO's database. */
    private val eventTable = OverlayDao2(eventDao.database)

    /** The selected event, as the view model last set it; -1 before that. */
    private var raceId: Long = -1L

    /** Makes [raceId] the selected event. */
    fun setRaceId(raceId: Long) {
        this.raceId = raceId
    }

    /** Follows [event] when it is not followed yet, otherwise unfollows it. */
    suspend fun toggleFollow(event: Event): ApiResponse<Event> = safeApiCall {
        val timestamp = System.currentTimeMillis()
        if (event.isFollowing) {
            participantApi.unfollowEvent(event.id, timestamp)
        } else {
            participantApi.followEvent(event.id, timestamp)
        }
    }

    /** Fetches the event with [eventId] and stores it over any stored copy. */
    suspend fun fetchEvent(eventId: Long): ApiResponse<Event> = safeApiCall {
        participantApi.getEvent(eventId).also { event ->
            CoroutinesRoom.execute(eventTable.database, true, EventInsertTask(eventTable, event, 0))
        }
    }

    /**
     * Fetches the first page of events and stores them. The app counts as single-event when that
     * page is the last one, or when the answer has no pagination.
     */
    suspend fun fetchEvents(): ApiResponse<PagedCollection<Event>> = safeApiCall {
        participantApi.getEvents(1).also { page ->
            CoroutinesRoom.execute(eventTable.database, true, DatabaseCallable(eventTable, 9, page.items))
            defaultPreferences.edit { putBoolean("is_single_event", (page.pagination?.lastPage ?: 1) == 1) }
        }
    }

    /** The stored event with [eventId], null while none is stored; follows every change. */
    fun event(eventId: Long): LiveData<Event?> {
        val database = eventTable.database
        return database.invalidationTracker.createLiveData(arrayOf("event"), false, Callable {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE id=?", 1)
            query.bindLong(1, eventId)
            val cursor = database.query(query)
            try {
                if (cursor.moveToFirst()) eventTable.readEvent(cursor) else null
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    /**
     * The settings kept on this device for the selected event while no one is signed in (the
     * `anonymous_settings` row of [raceId]); null when none are stored.
     */
    suspend fun getEventDetails(): AnonymousSettings? = CoroutinesRoom.execute(eventTable.database, false, Callable {
        val database = eventTable.database
        val query = RoomSQLiteQuery.acquire("SELECT settings FROM anonymous_settings WHERE eventId=?", 1)
        query.bindLong(1, raceId)
        val cursor = database.query(query)
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                CoreModule.moshi.adapter(EventSettings::class.java).fromJson(cursor.getString(0))
                    ?.let { settings -> AnonymousSettings(raceId, settings) }
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
    })
}
