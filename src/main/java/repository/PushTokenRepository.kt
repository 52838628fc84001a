package repository

import network.ApiResponse
import request.safeApiCall

/**
 * The device's push token on the server: registered for the device, and uploaded for the
 * signed-in account.
 */
class PushTokenRepository(val api: PushTokenApi) {
    suspend fun register(token: String): ApiResponse<Unit> =
        safeApiCall { api.register(mapOf("token" to token, "platform" to "android")) }

    suspend fun upload(token: String): ApiResponse<Unit> = safeApiCall { api.upload(mapOf("push_token" to token)) }
}
