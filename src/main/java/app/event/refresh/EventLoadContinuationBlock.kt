package app.event.refresh

import kotlin.coroutines.Continuation
import nu.veldezo.event_core.data.model.Event

/**
 * The suspend block that loads event [eventId] through [repository] (fetched, then stored), as
 * handed to an API call wrapper.
 */
class EventLoadContinuation(
    val repository: EventRepository,
    val eventId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Event {
    override suspend fun invoke(): Event = repository.loadEvent(eventId)
}
