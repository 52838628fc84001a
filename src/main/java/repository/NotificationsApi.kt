package repository

import nu.veldezo.event_core.data.model.UnreadCount
import retrofit2.http.GET

/**
 * The notification endpoints of the event API.
 */
interface NotificationsApi {
    suspend fun markAsRead(notificationId: Long)

    /** How many notifications are unread. */
    @GET("notifications/unread")
    suspend fun getUnread(): UnreadCount
}
