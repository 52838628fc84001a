package app.dispatch2

import app.callbacks.ActionDispatcher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyViewModel

/**
 * The privacy page's "enable privacy", launched in the page view model's scope: the page's choice
 * becomes private; with a stored profile [nextPage] sends it and moves on, without one the pin code
 * setup that guards a private profile is asked for ([showPincodeSetup]).
 */
class ProfileSetupPincodeCoroutine(
    private val viewModel: ProfileSetupPrivacyViewModel,
    private val showPincodeSetup: ActionDispatcher,
    private val nextPage: ActionDispatcher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isPrivate.value = true
        viewModel.checkProfileVisibility(showPincodeSetup, nextPage)
    }
}
