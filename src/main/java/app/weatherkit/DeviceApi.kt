package app.weatherkit

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The device endpoints of the event API, implemented by the REST client's create().
 */
interface DeviceApi {
    /** Registers this device's push token (with the device kind and app) for push messages. */
    @POST("devices")
    suspend fun registerDevice(@Body body: Map<String, String>)
}
