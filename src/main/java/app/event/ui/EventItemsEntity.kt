package app.event.ui

import nu.veldezo.event_core.data.model.ListShortcut

/**
 * The cached list shortcuts of one event (table `list_shortcuts_cache`).
 */
data class EventItemsEntity(
    val eventId: Long,
    val items: List<ListShortcut>,
)
