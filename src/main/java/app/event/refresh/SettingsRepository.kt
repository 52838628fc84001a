package app.event.refresh

import nu.veldezo.event_core.data.model.Profile

/**
 * The settings of the signed-in profile, from the profile API. A failed request gives null.
 */
class SettingsRepository(val profileApi: app.weatherkit.ProfileApi) {
    suspend fun getSettings(): Profile? = try {
        profileApi.getProfile()
    } catch (e: java.io.IOException) {
        null
    }
}
