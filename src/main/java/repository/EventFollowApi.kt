package repository

import nu.veldezo.event_core.data.model.Event

/**
 * The follow endpoints of the event API; each returns the event as it now is.
 */
interface EventFollowApi {
    suspend fun followEvent(eventId: Long): Event

    suspend fun unfollowEvent(eventId: Long): Event
}
