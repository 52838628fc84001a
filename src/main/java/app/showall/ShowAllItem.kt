/*
 * Pairs an event category with a count, compared by value.
 */
package app.showall

import nu.veldezo.event_core.data.model.EventCategory

data class ShowAllItem(
    val category: EventCategory,
    val count: Int
)
