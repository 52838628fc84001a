/*
 * Checks the profile's onboarding state and publishes either the next onboarding part or a
 * finished signal on the view model. The check runs between raising and lowering a loading
 * indicator. It uses the plain loading flag when skipLoading is set and the view model's
 * start/stop loading otherwise.
 */
package app.profile

import app.coroutine2.CoroutineLauncher
import event.state.EventState
import app.media.handlers.DimensionUtils
import nu.veldezo.event_core.data.model.OnboardingPart

internal class OnboardingCheckJob(
    private val skipLoading: Boolean,
    private val viewModel: ProfileViewModel,
    private val onComplete: () -> Unit,
) {

    suspend fun run() {
        if (skipLoading) {
            viewModel.mutableLoading.value = true
        } else {
            viewModel.startLoading()
        }

        // A null status publishes nothing and skips onComplete, but the loading indicator below is
        // still lowered.
        val status = CoroutineLauncher.valueOrNull(viewModel.profileRepository.checkProfile())
        if (status != null) {
            val part = if (EventState.isRaceSelected) {
                // With a race selected, the next part is derived from the stored part, and a
                // profile without one is treated as starting from None.
                val current = status.profile.eventSettings?.onboardingPart ?: OnboardingPart.None
                current.getNextPart(status.profile)
            } else {
                // Without a selected race, a status with no part leads to Second, and a finished
                // status yields null, which takes the finished path.
                when (status) {
                    is OnboardingNoPart -> OnboardingPart.Second
                    is OnboardingFinished -> null
                }
            }

            if (part != null) {
                viewModel.mutableNextPart.value = part
            } else {
                DimensionUtils.call(viewModel.mutableFinished)
            }
            // onComplete runs only after a status was obtained and either the next part or the
            // finished signal was sent.
            onComplete()
        }

        if (skipLoading) {
            viewModel.mutableLoading.value = false
        } else {
            viewModel.stopLoading()
        }
    }
}
