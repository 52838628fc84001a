package app.event.refresh

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

/**
 * The event endpoints of the event API.
 */
interface EventApi {
    suspend fun getEvent(eventId: Long): Event

    /** One page of the events the app can show. */
    suspend fun getPaged(page: Int): PagedCollection<Event>
}
