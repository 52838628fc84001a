package repository

import network.ApiResponse
import nu.veldezo.event_core.data.model.Event
import request.safeApiCall

/**
 * Following events: the change goes to the event API, and the event it returns is stored.
 */
class EventRepository(
    val followApi: EventFollowApi,
    val events: app.event.refresh.EventRepository,
) {
    /** Follows [event] when it is not followed yet, otherwise unfollows it. */
    suspend fun toggleFollow(event: Event): ApiResponse<Event> = safeApiCall {
        val updated = if (event.isFollowing) followApi.unfollowEvent(event.id) else followApi.followEvent(event.id)
        events.saveEvent(updated)
        updated
    }
}
