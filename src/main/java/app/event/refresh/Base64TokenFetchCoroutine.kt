/*
 * Fetches up to 30 events by a Base64-encoded token and saves their items before returning the
 * page.
 */
package app.event.refresh

import android.util.Base64
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

suspend fun EventRepository2.base64TokenFetch(token: String?): PagedCollection<Event> {
    // A null token stays null. NO_WRAP keeps the encoded token free of line breaks.
    val encodedToken = token?.toByteArray()?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
    val pagedCollection = eventApi.getListByToken(encodedToken, 30)
    saveItems(pagedCollection.items)
    return pagedCollection
}
