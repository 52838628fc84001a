package api

import nu.veldezo.event_core.data.model.Profile
import retrofit2.http.GET

/**
 * The settings endpoints of the event API, implemented by the REST client's create().
 */
interface SettingsApi {
    /** The signed-in profile with its event settings. */
    @GET("settings")
    suspend fun getSettings(): Profile
}
