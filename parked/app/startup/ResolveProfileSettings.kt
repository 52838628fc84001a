/*
 * Works out the notification settings for the current event at startup and stores them. It starts
 * from the profile's settings and falls back to settingsRepository's settings when the profile has
 * none. It builds defaults when neither exists, and turns off general or live tracking when g_2.q
 * returns false for that key. Changed settings are saved through SettingsSaveRequest when there is
 * no profile, or through setNotificationSettings when there is one. Unchanged settings are written
 * back to local storage or to the profile.
 */
package app.startup

import androidx.camera.core.impl.utils.executor.g_2
import app.config.FeatureFlags
import app.event.refresh.SettingsSaveRequest
import app.event.ui.AnonymousSettings
import event.state.EventState
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.OnboardingPart

private suspend fun StartupViewModel.resolveProfileSettings(features: FeatureFlags) {
    val profile = profileRepository.getProfile()
    val profileSettings = profile?.settings ?: settingsRepository.getSettings()?.settings

    // With nothing stored, both flags are taken straight from g_2.q and onboardingPart starts at
    // None.
    val updatedSettings = if (profileSettings == null) {
        EventSettings(
            null,
            null,
            false,
            general = g_2.q(features, "general"),
            liveTracking = g_2.q(features, "live_tracking"),
            onboardingPart = OnboardingPart.None
        )
    } else {
        // Disable settings the event doesnt support
        val generalEnabled = g_2.q(features, "general")
        if (!generalEnabled && profileSettings.general ||
            !g_2.q(features, "live_tracking") && profileSettings.liveTracking
        ) {
            // A flag stays on only if both g_2.q and the stored value are true. For example,
            // stored general=true with g_2.q false for "general" gives general=false.
            profileSettings.copy(
                general = g_2.q(features, "general") && profileSettings.general,
                liveTracking = g_2.q(features, "live_tracking") && profileSettings.liveTracking
            )
        } else {
            profileSettings
        }
    }

    // Settings are new or were adjusted, store them
    if (profileSettings != updatedSettings) {
        if (profile == null) {
            // Anonymous, save through the settings repository
            executeRequest(
                SettingsSaveRequest(
                    settingsRepository,
                    updatedSettings,
                    null
                )
            )
        } else {
            profileRepository.setNotificationSettings(
                general = updatedSettings.general,
                liveTracking = updatedSettings.liveTracking
            )
        }
    } else {
        if (profile == null) {
            // Anonymous, update local settings
            settingsRepository.settingsDao.upsert(
                AnonymousSettings(
                    eventId = EventState.getRaceId(),
                    settings = updatedSettings
                )
            )
        } else {
            // When profile.settings was null, this copies the settings read from
            // settingsRepository onto the profile.
            profileRepository.updateProfile(
                profile = profile.copy(settings = updatedSettings),
                flush = false
            )
        }
    }
}
