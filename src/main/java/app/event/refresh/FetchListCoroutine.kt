/*
 * Loads the event list from the API, saves its items and returns the whole page.
 */
package app.event.refresh

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

suspend fun EventRepository2.fetchList(): PagedCollection<Event> {
    val pagedCollection = eventApi.getList()
    saveItems(pagedCollection.items)
    return pagedCollection
}
