/*
 * Pairs an event filter key with a value of any type, possibly null.
 */
package app.eventfilter

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

data class EventFilterItem(
    val key: EventFilterKey,
    val value: Any?,
)
