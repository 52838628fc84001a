package app.event.refresh

import kotlin.coroutines.Continuation
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

/**
 * The suspend block that syncs the first page of events through [repository], as handed to an
 * API call wrapper.
 */
class PagedSyncCoroutine(
    val repository: EventRepository2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> PagedCollection<Event> {
    override suspend fun invoke(): PagedCollection<Event> = repository.pagedSync()
}
