package app.event.refresh

import api.SettingsApi
import dao.CacheDao
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.Profile

/**
 * The settings of the signed-in profile, from the settings API. A failed request gives null. The
 * wiring also hands over the cached event settings DAO; reading the settings does not touch it.
 * Settings that the API answers to a change are kept in the stored profile of [profileRepository].
 */
class SettingsRepository(private val settingsApi: SettingsApi, cacheDao: CacheDao, private val profileRepository: ProfileRepository? = null) {
    suspend fun getSettings(): Profile? = try {
        settingsApi.getSettings()
    } catch (e: java.io.IOException) {
        null
    } catch (e: retrofit2.HttpException) {
        null
    }

    /** Sends the settings in [setting] (one key and its value) and returns the stored settings. */
    suspend fun updateSingleSetting(setting: Map<String, Any>): EventSettings =
        settingsApi.updateSettings(setting).also { settings ->
            profileRepository?.run { getProfile()?.let { updateProfile(it.copy(eventSettings = settings), false) } }
        }
}
