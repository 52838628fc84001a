package app.weatherkit

import nu.veldezo.event_core.data.model.Profile

/**
 * The profile endpoints of the event API.
 */
interface ProfileApi {
    suspend fun getProfile(): Profile

    /** Links the device's unique identifier to a profile and returns it. */
    suspend fun sync(body: Map<String, String?>): Profile

    suspend fun updateNewsletter(body: Map<String, Boolean>): Profile

    suspend fun updateSettings(body: Map<String, Any>): Profile
}
