/*
 * Coroutine job that sends is_private set to false through profileRepository.updateEventSettings
 * and passes the result to SettingsViewModel.handleResult. isLoading gets true before and false
 * after a 200 ms delay.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PrivacySync(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.l(true)
        SettingsViewModel.handleResult(
            viewModel,
            viewModel.profileRepository.updateEventSettings(
                mapOf<String, Any>(Pair<String, Boolean>("is_private", false))
            )
        )
        delay(200)
        viewModel.isLoading.l(false)
    }

}
