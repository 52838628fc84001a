/*
 * Carries only the SettingsRepository, which OnboardingCompletion writes through.
 */
package app.screens

import app.event.refresh.SettingsRepository
import viewmodel.ScopedViewModel

class OnboardingViewModel ( val settingsRepository: SettingsRepository) : ScopedViewModel() {
}
