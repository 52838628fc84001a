package app.settings

import app.util.apiCatching
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Turns the newsletter of the signed-in user's profile on or off ([enabled]). isLoading is true
 * while the change is sent; the continuation of the launch is not used.
 */
@Suppress("UNUSED_PARAMETER")
class UpdateNewsletterSetting(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.l(true)
        try {
            // A failed call leaves the setting as it was; apiCatching keeps it from ending the scope.
            apiCatching { viewModel.profileRepository.setNewsletter(enabled) }
        } finally {
            viewModel.isLoading.l(false)
        }
    }
}
