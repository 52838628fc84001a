/*
 * Reloads the profile, either the general one or the race-specific one depending on EventState. It
 * clears the stored identifier and settings, saves the profile and wraps it for onboarding.
 */
package app.event.refresh

import app.profile.OnboardingNoPart
import com.google.common.util.concurrent.shouldBackupPreferences
import event.state.EventState

suspend fun ProfileRepository.profileRefresh() : OnboardingNoPart {
    val profile = if (!EventState.isRaceSelected) profileApi.getProfile() else profileApi.getRaceProfile(EventState.raceId)
    shouldBackupPreferences.edit().remove("unique_identifier").apply()
    settingsDao.deleteSettings()
    updateProfile(profile, true)
    return OnboardingNoPart(profile)
}
