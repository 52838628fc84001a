package profile

import app.prefs.AppPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The confirmed log-out of the profile screen, run in the view model's scope by the positive
 * button of its dialog: the session's access token and the stored profile are removed, with the
 * screen's loading flag set meanwhile. The continuation of the launch is not used.
 */
class ProfileDialogAction(
    private val viewModel: ProfileViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableLoading.value = true
        AppPreferences.accessToken = null
        viewModel.profileRepository.clearProfile()
        viewModel.mutableLoading.value = false
    }
}
