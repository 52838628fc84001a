package app.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the signed-in user's account public again. isLoading is true while the change is sent; the
 * continuation of the launch is not used.
 */
@Suppress("UNUSED_PARAMETER")
class DisablePrivateAccount(
    private val viewModel: SettingsViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.l(true)
        try {
            viewModel.profileRepository.updateEventSettings(mapOf("is_private" to false))
        } finally {
            viewModel.isLoading.l(false)
        }
    }
}
