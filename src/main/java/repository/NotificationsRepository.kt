package repository

import network.ApiResponse
import nu.veldezo.event_core.data.model.UnreadCount
import request.safeApiCall

/**
 * The user's notifications on the server.
 */
class NotificationsRepository(val api: NotificationsApi) {
    suspend fun markAsRead(notificationId: Long): ApiResponse<Unit> = safeApiCall { api.markAsRead(notificationId) }

    /** Fetches how many notifications are unread. */
    suspend fun fetchUnread(): ApiResponse<UnreadCount> = safeApiCall { api.getUnread() }
}
