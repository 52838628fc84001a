package app.dispatch2

import app.callbacks.ActionDispatcher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The privacy page's "maybe later", launched in the page view model's scope: the profile is made
 * public at the server, then [showNextPage] moves the setup on once that succeeded.
 */
class ProfileSetupPrivacyCoroutine(
    private val viewModel: ProfileSetupBaseViewModel,
    private val showNextPage: ActionDispatcher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.setProfilePublic(showNextPage)
}
