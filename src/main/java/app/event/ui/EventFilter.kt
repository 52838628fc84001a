/*
 * Criteria for narrowing and sorting the event list. Every field but id defaults to null, so a
 * fresh instance narrows nothing.
 */
package app.event.ui

import country.Country
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.EventFilterRadius
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

data class EventFilter(
    val id: Int = -1,
    val query: String? = null,
    val sport: List<Sport>? = null,
    val date: DateRange? = null,
    val date_after: ZonedDateTime? = null,
    val country: Country? = null,
    val distance: List<Distance>? = null,
    val state: List<EventState>? = null,
    val radius: EventFilterRadius? = null,
    val sort_by: List<EventSorting>? = null,
    val sort_desc: Boolean? = null
) {
    /**
     * Only these seven fields count, and only null counts as unset. A filter with just query or
     * sorting returns false, while an empty list still returns true.
     */
    fun hasAnyFilter() =
        listOf(sport, date, date_after, country, distance, state, radius).any { it != null }

    companion object {
        /** The filter nothing has narrowed: the list as it first loads. */
        val DEFAULT = EventFilter()
    }
}
