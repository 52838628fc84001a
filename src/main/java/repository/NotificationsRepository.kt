package repository

import network.ApiResponse
import nu.veldezo.event_core.data.model.UnreadCount
import request.safeApiCall

/**
 * The user's notifications on the server.
 */
class NotificationsRepository(val api: NotificationsApi) {
    /** startup: tells the server the event [eventId] is the device's event. */
    suspend fun saveEventId(eventId: Long) = api.saveEventId(mapOf("event_id" to eventId))

    suspend fun markAsRead(notificationId: Long): ApiResponse<Unit> = safeApiCall { api.markAsRead(notificationId) }

    /** Fetches how many notifications are unread. */
    suspend fun fetchUnread(): ApiResponse<UnreadCount> = safeApiCall { api.getUnread() }
}
