package app.timetable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.navigation.NavDirections
import analytics.Analytics
import api.TimetableApi
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.first
import nu.veldezo.event_core.data.model.TimetableItem

/** The timetable's state: the schedule (program) of one event, from the event API. */
class TimetableViewModel(val timetableApi: TimetableApi, val analytics: Analytics) : ViewModel() {

    /** The event shown. */
    val eventId = AtomicLong(-1)

    /** The schedule's items in the server's order; unset until the first answer. */
    val items = MutableLiveData<List<TimetableItem>>()

    val isLoading = MutableLiveData(false)

    val isEmpty: LiveData<Boolean> = items.map { it.isEmpty() }

    /** Screens to open; nothing in the timetable posts one yet. */
    val navigation = MutableLiveData<NavDirections?>()

    /** Shows the loader until the schedule of [eventId] has arrived (at once when it already has). */
    suspend fun load(eventId: Long) {
        if (items.value != null) return
        isLoading.value = true
        items.asFlow().first()
        isLoading.value = false
    }

    /** Asks the API for the schedule of [eventId]; a failed call keeps what is shown (empty at first). */
    suspend fun refresh(eventId: Long) {
        items.value = runCatching { timetableApi.getProgram(eventId) }.getOrElse { items.value ?: emptyList() }
    }
}
