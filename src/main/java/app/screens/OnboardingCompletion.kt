/*
 * Saves the "onboarded" setting through the view model's repository and calls onComplete only when
 * a non-null EventSettings comes back. prepare() is called before the save and finish() after it.
 */
package app.screens

import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.OnboardingPart
import app.api.ApiResponse

class OnboardingCompletion ( private val onboardingViewModel: OnboardingViewModel,
private val onComplete: () -> Unit) {
public suspend fun run() {
    onboardingViewModel.prepare()
    val onboarded = mapOf("onboarded" to OnboardingPart.First)
    val settingsRepository = onboardingViewModel.settingsRepository
    val result = ApiResponse.strategy { settingsRepository.updateSingleSetting(onboarded) }
    val onboardedSetting = ApiResponse.getOrNull(result) as EventSettings?
    if (onboardedSetting != null) {
        onComplete()
    }
    onboardingViewModel.finish()
}}
