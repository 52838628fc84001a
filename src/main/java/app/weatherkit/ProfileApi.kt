package app.weatherkit

import nu.veldezo.event_core.data.model.Profile
import retrofit2.http.GET

/**
 * The profile endpoints of the event API.
 */
interface ProfileApi {
    @GET("profile")
    suspend fun getProfile(): Profile

    /** Links the device's unique identifier to a profile and returns it. */
    suspend fun sync(body: Map<String, String?>): Profile

    suspend fun updateNewsletter(body: Map<String, Boolean>): Profile

    suspend fun updateSettings(body: Map<String, Any>): Profile
}
