package repository

import nu.veldezo.event_core.data.model.UnreadCount
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The notification endpoints of the event API.
 */
interface NotificationsApi {
    /** startup: keeps [body]'s event_id as the event whose notifications the device gets. */
    @POST("notifications/event")
    suspend fun saveEventId(@Body body: @JvmSuppressWildcards Map<String, Long>)

    /** Marks the notification [notificationId] read. */
    @POST("notifications/{id}/read")
    suspend fun markAsRead(@Path("id") notificationId: Long)

    /** How many notifications are unread. */
    @GET("notifications/unread")
    suspend fun getUnread(): UnreadCount
}
