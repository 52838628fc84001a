package app.event.ui

import nu.veldezo.event_core.data.model.Event

/**
 * The cached events of one category (table `favourite_events_cache`), keyed by [id].
 */
data class EventCategoryEntity(
    val events: List<Event>,
    val id: Int,
)
