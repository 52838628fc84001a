package onboarding

import app.screens.OnboardingCompletion
import app.screens.OnboardingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The completion of the onboarding as a block launched in the view model's scope: the settings
 * are marked as onboarded and [onCompleted] runs once the server accepted that.
 */
class OnboardingCompletionJob(
    private val viewModel: OnboardingViewModel,
    private val onCompleted: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        OnboardingCompletion(viewModel, onCompleted).run()
    }
}
