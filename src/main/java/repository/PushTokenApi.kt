package repository

/**
 * The push token endpoints of the event API.
 */
interface PushTokenApi {
    suspend fun register(body: Map<String, String>)

    suspend fun upload(body: Map<String, String>)
}
