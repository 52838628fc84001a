package savedevents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.room.CoroutinesRoom
import app.data.db2.FavouriteEventQuery
import app.event.refresh.EventRepository2
import app.event.refresh.insert
import app.event.refresh.pagedCollectionPaging
import app.event.ui.EventCategoryEntity
import kotlinx.coroutines.CancellationException
import nu.veldezo.event_core.data.model.Event
import room.RoomSqlQueryFactory

/**
 * The saved events: those the user saved, as the database holds them ([syncStatus]), brought up
 * to date from the API by [sync] ([syncing] while it runs, [syncErrors] when it fails).
 */
class SyncStatusProvider(private val eventRepository: EventRepository2) : ViewModel() {

    private val dao = eventRepository.categoryDao

    /** The saved events in the database; follows every change. */
    val syncStatus: LiveData<List<Event>> =
        dao.database.invalidationTracker.createLiveData(
            arrayOf("favourite_events_cache"),
            false,
            FavouriteEventQuery(dao, RoomSqlQueryFactory.acquire(0, "SELECT * FROM favourite_events_cache LIMIT 1"), 0),
        ).map { entity: Any? -> (entity as EventCategoryEntity?)?.events.orEmpty() }

    private val syncingData = MutableLiveData(false)
    /** Whether a sync runs. */
    val syncing: LiveData<Boolean> = syncingData

    private val syncErrorsData = MutableLiveData<Throwable?>()
    /** The failure of the last sync; null after one that succeeded. */
    val syncErrors: LiveData<Throwable?> = syncErrorsData

    /** Fetches the saved events from the API into the database. */
    suspend fun sync() {
        syncingData.value = true
        try {
            eventRepository.pagedCollectionPaging()
            syncErrorsData.value = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            syncErrorsData.value = e
        } finally {
            syncingData.value = false
        }
    }

    /** Takes [event] out of the saved events in the database. */
    suspend fun remove(event: Event) {
        val saved = syncStatus.value.orEmpty()
        dao.insert(EventCategoryEntity(saved.filter { it.id != event.id }, -1))
    }
}
