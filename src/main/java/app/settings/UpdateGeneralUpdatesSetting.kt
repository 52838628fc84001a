package app.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Turns the event's general update notifications on or off ([enabled]) in the profile's event
 * settings. isLoading is true while the change is sent; the continuation of the launch is not used.
 */
@Suppress("UNUSED_PARAMETER")
class UpdateGeneralUpdatesSetting(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.l(true)
        try {
            viewModel.profileRepository.updateEventSettings(mapOf("event_settings" to mapOf("general_updates" to enabled)))
        } finally {
            viewModel.isLoading.l(false)
        }
    }
}
