package app.event.refresh

import kotlin.coroutines.Continuation
import repository.NotificationsRepository

/** The request that tells the server the event [eventId] is the one this device follows for notifications. */
class EventIdSaveRequest(
    private val repository: NotificationsRepository,
    private val eventId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = repository.saveEventId(eventId)
}
