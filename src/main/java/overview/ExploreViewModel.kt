package overview

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import app.events.list.openEventTimeline
import helpers.getOrNull
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategory
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType
import repository.EventRepository

/**
 * The events overview's state: the events the API lists, as the overview's sections (the sports
 * with their event counts, then today's, the upcoming and the finished events, each under its
 * header). An event the user opens becomes the app's current event.
 */
class ExploreViewModel(
    val analytics: Analytics,
    private val eventRepository: EventRepository,
) : ViewModel() {

    private val items = MutableLiveData<List<Any>>()

    /** The overview's rows: headers, the sports list and the event categories. */
    val sportsLiveData: LiveData<List<Any>> = items

    /** Loads the events from the API and shows them as the overview's sections. */
    fun loadSports() {
        viewModelScope.launch {
            eventRepository.fetchEvents().getOrNull()?.let { page -> items.value = sections(page.items) }
        }
    }

    /**
     * Makes [event] the current event (stored, as the startup chooses one) and returns the way to
     * its home, which replaces every screen shown before.
     */
    fun openEvent(event: Event) {
        analytics.tracker.track(AnalyticsEvent("event_overview_click_event", AnalyticsParams(event.id, event.name)))
        openEventTimeline(event)
    }

    fun onCountryClicked() {
        analytics.tracker.track(AnalyticsEvent("event_overview_click_country", AnalyticsParams()))
    }

    private fun sections(events: List<Event>): List<Any> {
        val today = LocalDate.now()
        val byCategory = events.groupBy { event ->
            val day = event.date?.withZoneSameInstant(ZoneId.systemDefault())?.toLocalDate()
            when {
                event.state == RaceState.DURING || day == today -> EventCategory.TODAY
                event.state == RaceState.AFTER || (day != null && day.isBefore(today)) -> EventCategory.FINISHED
                else -> EventCategory.UPCOMING
            }
        }
        val sports = events.flatMap { it.allSports }.groupingBy { it }.eachCount()
            .map { (sport, count) -> SportCount(sport, count) }
            .sortedByDescending { it.count }
        return buildList {
            if (sports.isNotEmpty()) {
                add(EventsOverviewHeaderType.SPORTS)
                add(sports)
            }
            for ((header, category) in HEADERS) {
                val inCategory = byCategory[category].orEmpty()
                if (inCategory.isEmpty()) continue
                add(header)
                add(EventCategoryCollection(inCategory.size, inCategory, category.name.lowercase(), category))
            }
        }
    }

    private companion object {
        val HEADERS = listOf(
            EventsOverviewHeaderType.TODAY to EventCategory.TODAY,
            EventsOverviewHeaderType.UPCOMING to EventCategory.UPCOMING,
            EventsOverviewHeaderType.FINISHED to EventCategory.FINISHED,
        )
    }
}
