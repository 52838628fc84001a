package event.filter

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.event.refresh.EventFilterRepository
import app.event.refresh.EventRepository2
import app.event.ui.EventFilter
import app.event.ui.ModelSerializers
import app.livedata.appendItems
import app.livedata.combineWith
import app.media.handlers.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.AllEventsPreset
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import java.io.Serializable

/**
 * ViewModel for event list views.
 *
 * Events are loaded with the filter of the [selectedPreset], combined with the
 * current [searchQuery].
 *
 *
 * **The event we received [eventId] is handled in a special way**:
 * - If we weren't launched with an initial [selectedPreset] it will have been
 *   set to [AllEventsPreset]
 * - This preset is used as the default filter for this screen. This filter is then
 *   applied and the results are loaded into [events] as usual.
 * - If the target event is **not** part of this first set we fetch it manually from
 *   the repository and add it to the end of [events]
 * - If the target event **is** part of the set we do nothing.
 *
 * **This event is only ever loaded once**. After the first load, it's treated just like
 * any other event.
 */
class EventListViewModel(
    savedStateHandle: SavedStateHandle,
    private val eventRepository: EventRepository2,
    private val eventFilterRepository: EventFilterRepository,
) : ScopedViewModel() {

    /**
     * Only the newest filter load may run. A new launch cancels the previous one before it stores
     * itself here.
     */
    private var filterJob: Job? = null

    var pagination: Pagination? = null
    /**
     * Blocks overlapping next-page loads. It is set only by launchNextPage, so filter loads ignore
     * it.
     */
    private var isLoading = false

    private val requestFocus: MutableStateFlow<Boolean>
    val requestFocusView: LiveData<Boolean>

    private val selectedPreset = MutableLiveData<EventFilterPreset>()

    private val presets = MutableLiveData(ModelSerializers.buildSerializers())

    private val eventFilter = eventFilterRepository.getEventFilter()

    /**
     * eventFilter is combined only so that the list re-emits when the filter changes. Its value is
     * ignored.
     */
    val serializedPresets =
        selectedPreset.combineWith(presets, eventFilter).map { (current, presetList, _) ->
            presetList.map { preset ->
                SelectableEventFilterPreset(preset, current == preset)
            }
        }

    val searchQuery = MutableLiveData<String?>()

    /**
     * The target event id. It is null when there is none and after the first filter load finishes.
     */
    private var eventId: Long?

    /**
     * Set of loaded events to be displayed.
     */
    private val events = MediatorLiveData<List<Event>?>().apply {
        // Changing the query re-applies the selected preset, so the new text reaches the filter.
        addSource(searchQuery) { selectedPreset.value?.let { applyPreset(it) } }
        addSource(eventFilter) { selectedPreset.value?.let { applyPreset(it) } }
    }
    val eventsView = events

    private val newEventCount = MutableLiveData(0)
    val newEventCountView = newEventCount

    private val scrollTarget = MutableLiveData<Unit>()
    val scrollTargetView = scrollTarget

    init {
        val preset: EventFilterPreset? = if (savedStateHandle.contains("filterPreset")) {
            // Fails fast if EventFilterPreset can't be stored in the saved state. Enums pass
            // because they are Serializable.
            if (!Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java) &&
                !Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)
            ) {
                throw UnsupportedOperationException(
                    EventFilterPreset::class.java.name
                        .plus(" must implement Parcelable or Serializable or must be an Enum.")
                )
            }
            savedStateHandle.get<EventFilterPreset>("filterPreset")
        } else {
            null
        }
        // If "eventId" is absent, -1 is used and later mapped to null. If it is present but null,
        // this throws.
        val eventId: Long = if (savedStateHandle.contains("eventId")) {
            savedStateHandle.get<Long>("eventId")
                ?: throw IllegalArgumentException("Argument \"eventId\" of type long does not support null values")
        } else {
            -1L
        }
        val focus: Boolean = if (savedStateHandle.contains("requestFocus")) {
            savedStateHandle.get<Boolean>("requestFocus")
                ?: throw IllegalArgumentException("Argument \"requestFocus\" of type boolean does not support null values")
        } else {
            false
        }

        requestFocus = MutableStateFlow(focus)
        requestFocusView = requestFocus.asLiveData()

        // -1 means "no target event".
        this.eventId = eventId.takeUnless { it == -1L }

        // Apply initial filter
        applyPreset(preset ?: AllEventsPreset)
    }

    /**
     * This must stay below init, because requestFocus is only assigned there.
     */
    private val requestFocusJob = viewModelScope.launch {
        requestFocus.collect { focused ->
            if (focused) {
                scrollTarget.value = Unit
            }
        }
    }

    /**
     * Apply [preset]. This method will replace the current events list with all events
     * matching the preset's filter.
     */
    fun applyPreset(preset: EventFilterPreset) {
        // The selection is set before the load starts, so serializedPresets updates at once. The
        // query is read now, at call time.
        selectedPreset.value = preset
        launchFilter(
            preset.filter.copy(
                query = searchQuery.value
            )
        )
    }

    /**
     * Load the next pages of [events]. This method will do nothing if there
     * are no more pages.
     */
    fun loadNextPage() {
        // Does nothing if no page has loaded yet or the last page has no next link.
        launchNextPage(pagination?.links?.next ?: return)
    }

    /** Whether the list has once scrolled to the events around today (EventCallback's auto-scroll). */
    var scrolledToDate = false

    /** The filter the list shows. */
    val filter: LiveData<EventFilter?> get() = eventFilter

    /** The position the list is asked to scroll to. */
    val scrollPosition = MutableLiveData<Int>()

    /** Loads the next page, as [loadNextPage]. */
    fun loadMore() = loadNextPage()

    private fun launchFilter(filter: EventFilter) {
        viewModelScope.launch {
            // Cancel first, then store this job. In the reverse order the coroutine would cancel
            // itself.
            filterJob?.cancel()
            filterJob = coroutineContext.job

            // While a target event is pending, the list is cleared to null before the first
            // results arrive.
            if (eventId != null) {
                events.value = null
            }

            eventRepository.fetchEvents(
                shouldFilter = true, filter = filter
            ).onSuccess {
                fetchEventPage(it, reset = true)
            }

            // Runs whether or not the fetch succeeded, so the target is looked up on one load at
            // most.
            eventId = null
        }
    }

    private fun launchNextPage(cursor: String) {
        viewModelScope.launch {
            // Runs on the main dispatcher, so the check and the set below don't race.
            if (isLoading) return@launch

            isLoading = true

            eventRepository.fetchEvents(
                shouldFilter = false, cursor = cursor
            ).onSuccess {
                fetchEventPage(it, reset = false)
            }

            isLoading = false
        }
    }

    private suspend fun fetchEventPage(
        page: PagedCollection<Event>, reset: Boolean
    ) {
        // Example: the total is 40 and the target is missing from the page, so 41 is emitted.
        var newPageCount = page.pagination?.total ?: 0

        pagination = page.pagination

        if (reset) {
            events.value = page.items
        } else {
            events.appendItems(
                page.items
            )
        }

        // Fetch our target event (if any) when the first page doesn't contain it
        if (reset) {
            // "== true" skips the lookup when the list is null.
            if (events.value?.none { it.id == eventId } == true) {
                eventId?.let { eventId ->
                    eventRepository.fetchEvent(eventId)?.let {
                        newPageCount += 1
                        // Builds a new list so that observers get a new value.
                        events.value = events.value.orEmpty().toMutableList().apply {
                            add(it)
                        }
                    }
                }
            }
        }

        // Each page, including later ones, overwrites the count with that page's total.
        newEventCount.value = newPageCount
    }
}
