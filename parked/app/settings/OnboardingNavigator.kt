/*
 * Coroutine job that fetches the profile and works out which onboarding part the settings screen
 * should show. Between isLoading calls with true and then false, it reads the profile through
 * profileRepository. When data comes back, it stores the part in _onboardingPart and then notifies
 * the callback. When the call yields no data, neither the part nor the callback is touched.
 */
package app.settings

import app.data.ApiResults
import event.state.EventState
import app.profile.OnboardingNoPart
import app.profile.OnboardingSecondPart
import app.profile.ProfileResult
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.OnboardingPart

class OnboardingNavigator : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SettingsViewModel, callback: OnboardingCallback):super(){
        this.viewModel = viewModel
        this.callback= callback
    }
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.l(true)
        val coreProfileResult = (ApiResults.dataOrNull(viewModel.profileRepository.getProfile()) as ProfileResult?)

        // With a race selected, the part is the one after the profile's stored part, with None
        // standing in when nothing is stored. Otherwise the result's subtype decides:
        // OnboardingSecondPart gives Second and OnboardingNoPart gives null.
        coreProfileResult?.let {profileResult->
            viewModel._onboardingPart.l(if (EventState.isRaceSelected()) {
                (profileResult.profile.settings?.part
                    ?: OnboardingPart.None).getNextPart(profileResult.profile)
            }
            else when (profileResult) {
                is OnboardingSecondPart -> OnboardingPart.Second
                is OnboardingNoPart -> null
            })

            callback.onOnboardingUpdated()

        }
        viewModel.isLoading.l(false)
    }

    private lateinit var callback: OnboardingCallback
    private lateinit var viewModel: SettingsViewModel
}
