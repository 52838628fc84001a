package app.events.list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import app.event.refresh.EventFilterRepository
import app.event.refresh.EventRepository2
import app.event.ui.EventFilter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event

/**
 * The events list: the events from the API that the stored event filter lets through, loaded
 * again when the filter changes or the user asks; the header says while they load, when none
 * pass and when they could not be loaded.
 */
class EventsListViewModel(
    private val application: Application,
    private val eventRepository: EventRepository2,
    eventFilterRepository: EventFilterRepository,
    val analytics: Analytics,
) : ViewModel() {

    private var filter: EventFilter? = null

    private var loadJob: Job? = null

    private val events = MediatorLiveData<List<Event>>().apply {
        addSource(eventFilterRepository.observeEventFilter()) {
            filter = it as EventFilter?
            loadEvents()
        }
    }
    val eventsLiveData: LiveData<List<Event>> = events

    private val headerMessage = MutableLiveData<Int?>()
    /** The header's message, a string resource. */
    val headerMessageLiveData: LiveData<Int?> = headerMessage

    private val headerLoading = MutableLiveData(false)
    /** Whether the header shows: while loading, and when it has a message to show. */
    val headerLoadingLiveData: LiveData<Boolean> = headerLoading

    /** Loads the events that the filter lets through. */
    fun loadEvents() {
        headerMessage.value = R.string.events_loading
        headerLoading.value = true
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            eventRepository.fetchEvents(shouldFilter = true, filter = filter)
                .onSuccess {
                    events.value = it.items
                    headerMessage.value = if (it.items.isEmpty()) R.string.events_none_found else null
                    headerLoading.value = it.items.isEmpty()
                }
                .onFailure {
                    if (it !is CancellationException) headerMessage.value = R.string.events_load_failed
                }
        }
    }

    /** Opens [event]'s home. */
    fun openEvent(event: Event) {
        analytics.tracker.track(AnalyticsEvent("event_overview_click_event", AnalyticsParams(event.id, event.name)))
        openEventTimeline(event)
    }

    /** Shares [event]. */
    fun shareEvent(event: Event) = shareEvent(application, event)
}
