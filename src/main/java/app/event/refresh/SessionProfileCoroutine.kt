/*
 * Submits profile params to the general or the race endpoint, depending on EventState, and wraps
 * the saved profile for onboarding.
 */
package app.event.refresh

import app.profile.OnboardingSecondPart
import com.google.common.util.concurrent.shouldBackupPreferences
import event.state.EventState

suspend fun ProfileRepository.sessionProfile(params: LinkedHashMap<String, String>) : OnboardingSecondPart {
    val profile =
        if (!EventState.isRaceSelected) profileApi.saveProfile(params) else profileApi.saveRaceProfile(params, EventState.raceId)
    shouldBackupPreferences.edit().remove("unique_identifier").apply()
    // As in profileRefresh, settings are removed before updateProfile stores the new profile.
    settingsDao.deleteSettings()
    updateProfile(profile, true)
    return OnboardingSecondPart(profile)
}
