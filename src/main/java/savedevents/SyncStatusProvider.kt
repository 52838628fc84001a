package savedevents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.data.db2.FavouriteEventQuery
import app.event.refresh.EventRepository2
import app.event.refresh.insert
import app.event.refresh.pagedCollectionPaging
import app.event.ui.EventCategoryEntity
import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import room.RoomSqlQueryFactory

/**
 * The saved events: those the user saved, as the database holds them ([syncStatus]), brought up
 * to date from the API by [sync] ([syncing] while it runs, [syncErrors] when it fails).
 */
class SyncStatusProvider(private val eventRepository: EventRepository2) : ViewModel() {

    private val dao = eventRepository.categoryDao

    private val saved = MutableLiveData<List<Event>>()
    /** The saved events in the database, read again after each sync and removal. */
    val syncStatus: LiveData<List<Event>> = saved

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
            reload()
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
        val shown = syncStatus.value.orEmpty()
        dao.insert(EventCategoryEntity(shown.filter { it.id != event.id }, -1))
        reload()
    }

    init {
        viewModelScope.launch { reload() }
    }

    /** Reads the saved events from the database into [syncStatus]. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun reload() {
        val query = FavouriteEventQuery(dao, RoomSqlQueryFactory.acquire(0, "SELECT * FROM favourite_events_cache LIMIT 1"), 1)
        val entity = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), query as Callable<Any?>)
        saved.value = (entity as EventCategoryEntity?)?.events.orEmpty()
    }
}
