/*
 * Loads event categories, saves them as items, then stores them again as one category entity.
 */
package app.event.refresh

import app.event.ui.EventCategoryEntity
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

suspend fun EventRepository2.pagedCollectionPaging(): PagedCollection<Event> {
    val pagedCollection = eventApi.getCategories()
    saveItems(pagedCollection.items)
    // The same items go in a second time here, paired with -1 in the category table.
    categoryDao.insert(EventCategoryEntity(pagedCollection.items, -1))
    return pagedCollection
}
