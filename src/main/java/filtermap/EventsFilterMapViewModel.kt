package filtermap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.event.ui.EventFilter
import helpers.getOrNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import repository.EventRepository

/**
 * The event filter map's state: the events that the current filter lets through ([events], the
 * map's and the card row's), the list in the sheet ([results]: those events, or the one picked),
 * the state the sheet should take, and whether there is anything to download. The map's
 * `filterPreset` argument ([preset], Explore's sport section) narrows the events while no filter is stored.
 */
class EventsFilterMapViewModel(
    private val eventRepository: EventRepository,
    private val preset: EventFilterPreset? = null,
) : androidx.lifecycle.ViewModel() {

    private val matching = MutableLiveData<List<Event>>(emptyList())

    /** The events the filter lets through. */
    val events: LiveData<List<Event>> = matching

    private val shown = MutableLiveData<List<Event>>(emptyList())

    /** The events listed in the sheet. */
    val results: LiveData<List<Event>> = shown

    private val state = MutableLiveData<Int>()

    /** The state the bottom sheet should take (3 expanded, 6 half expanded). */
    val sheetState: LiveData<Int> = state

    private val cleared = MutableLiveData<Unit>()

    /** Emits when the picked event is dropped, so its marker is drawn unpicked again. */
    val selectionCleared: LiveData<Unit> = cleared

    /** Whether any event passes the filter, which is what a download would hold. */
    val canDownload: LiveData<Boolean> = matching.map { it.isNotEmpty() }

    private var loading: Job? = null

    /** Loads the events and keeps those that [stored] (else the preset's filter) lets through; neither keeps all. */
    fun applyFilter(stored: EventFilter?) {
        val filter = stored ?: preset?.filter
        loading?.cancel()
        loading = viewModelScope.launch {
            val all = eventRepository.fetchEvents().getOrNull()?.items ?: return@launch
            val passing = all.filter { filter == null || it.passes(filter) }
            matching.value = passing
            shown.value = passing
            cleared.value = Unit
        }
    }

    /** Lists only [event] in the sheet and opens the sheet on it. */
    fun selectEvent(event: Event) {
        shown.value = listOf(event)
        state.value = 3
    }

    private fun Event.passes(filter: EventFilter): Boolean {
        val sports = filter.sport
        if (!sports.isNullOrEmpty() && allSports.none { it in sports }) return false
        val country = filter.country
        if (country != null && !country.alpha2.equals(countryCode, ignoreCase = true)) return false
        val states = filter.state
        if (!states.isNullOrEmpty() && state !in states) return false
        val range = filter.date
        if (range != null) {
            val day = date ?: return false
            if (day.isBefore(range.start)) return false
            if (range.end != null && day.isAfter(range.end)) return false
        }
        val after = filter.date_after
        if (after != null && (date == null || date.isBefore(after))) return false
        return true
    }
}
