package app.eventfilter

import androidx.lifecycle.MediatorLiveData
import viewmodel.ScopedViewModel
import app.di.handlers.MutableLiveEvent
import app.event.refresh.EventFilterRepository
import app.event.ui.EventFilter
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

class EventFilterViewModel(
    val eventFilterRepository: EventFilterRepository
) : ScopedViewModel() {

    /**
     * selectedKeysEvent refers to this same instance, so emits reach observers of either name.
     */
    val selectedKeys = MutableLiveEvent<List<EventFilterKey>>(3)

    val selectedKeysEvent = selectedKeys

    /**
     * filterItemsData is this same mediator, not a copy.
     */
    val filterItems = MediatorLiveData<EventFilter>()
        .apply {
            val source1 = eventFilterRepository.observeEventFilter()
            // Mirrors the stored filter into this mediator
            addSource(source1) { value = it as EventFilter? }
        }

    val filterItemsData = filterItems

    /** The filter of each download the user asks for, delivered once to whoever exports it. */
    val exportRequest = MutableLiveEvent<EventFilter?>()

    /** Asks for the events that the current filter lets through to be exported. */
    fun exportEvents() {
        exportRequest.value = filterItems.value
    }
}
