package api

import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.EventSettings
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * The settings endpoints of the event API, implemented by the REST client's create().
 */
interface SettingsApi {
    /** The signed-in profile with its event settings. */
    @GET("settings")
    suspend fun getSettings(): Profile

    /** Changes the event settings named in [body] and returns them as stored. */
    @PATCH("settings")
    suspend fun updateSettings(@Body body: Map<String, @JvmSuppressWildcards Any>): EventSettings
}
