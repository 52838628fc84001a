package app.event.refresh

import nu.veldezo.shared.data.model.PagedCollection

suspend fun EventRepository2.fetchList(): PagedCollection {
    // saveItems receives the items before the collection is returned, so a failed fetch saves
    // nothing.
    val pagedCollection = eventApi.getList()
    saveItems(pagedCollection.items)
    return pagedCollection
}
