package repository

import network.ApiResponse
import request.safeApiCall

/**
 * The user's notifications on the server.
 */
class NotificationsRepository(val api: NotificationsApi) {
    suspend fun markAsRead(notificationId: Long): ApiResponse<Unit> = safeApiCall { api.markAsRead(notificationId) }
}
