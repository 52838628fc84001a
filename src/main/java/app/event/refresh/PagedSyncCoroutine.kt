/*
 * Fetches the first page of events, saves its items, and records in default preferences whether
 * there is only one page.
 */
package app.event.refresh

import androidx.core.content.edit
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.event_core.data.model.Event
import preferences.defaultPreferences

suspend fun EventRepository2.pagedSync(): PagedCollection<Event> {
    val pagedCollection = eventApi.getPaged(1)
    saveItems(pagedCollection.items)
    // Without pagination data the result counts as a single event
    defaultPreferences
        .edit { putBoolean("is_single_event", (pagedCollection.pagination?.lastPage ?: 1) == 1) }
    return pagedCollection
}
