package search

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.refresh.EventRepository2
import app.event.ui.EventFilter
import app.events.list.openEventTimeline
import app.events.list.shareEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event

/**
 * The event search: the events from the API whose name or place holds the typed text (every
 * event before anything is typed); the header says when none match or the search failed.
 */
class SearchEventsViewModel(
    private val application: Application,
    private val eventRepository: EventRepository2,
) : ViewModel() {

    private var query: String = ""
    private var searchJob: Job? = null

    private val events = MutableLiveData<List<Event>>()
    val eventsLiveData: LiveData<List<Event>> = events

    private val headerMessage = MutableLiveData<Int?>()
    /** The message above the results, a string resource; null when there are results. */
    val headerMessageLiveData: LiveData<Int?> = headerMessage

    init {
        refresh()
    }

    /** Searches the events for [text]; a newer search replaces one still running. */
    fun search(text: String) {
        query = text
        refresh()
    }

    /** Runs the current search again. */
    fun refresh() {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            eventRepository.fetchEvents(shouldFilter = true, filter = EventFilter(query = query))
                .onSuccess {
                    events.value = it.items
                    headerMessage.value = if (it.items.isEmpty()) R.string.events_none_found else null
                }
                .onFailure {
                    if (it !is CancellationException) headerMessage.value = R.string.events_load_failed
                }
        }
    }

    /** Opens [event]'s home. */
    fun openEvent(event: Event) = openEventTimeline(event)

    /** Takes [event] out of the results shown. */
    fun remove(event: Event) {
        events.value = events.value.orEmpty().filter { it.id != event.id }
    }

    /** Shares [event]. */
    fun shareEvent(event: Event) = shareEvent(application, event)
}
