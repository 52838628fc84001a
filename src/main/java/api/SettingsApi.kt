package api

import nu.veldezo.event_core.data.model.Profile

/**
 * The settings endpoints of the event API, implemented by the REST client's create().
 */
interface SettingsApi {
    /** The signed-in profile with its event settings. */
    suspend fun getSettings(): Profile
}
