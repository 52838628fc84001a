package repository

/**
 * The notification endpoints of the event API.
 */
interface NotificationsApi {
    suspend fun markAsRead(notificationId: Long)
}
