/*
 * Coroutine job that saves the notification switch through
 * profileRepository.setNotificationSettings and passes the result to
 * SettingsViewModel.handleResult, bracketed by isLoading calls.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SettingSaver(private val viewModel: SettingsViewModel, private val enabled: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        viewModel.isLoading.l(true)
        SettingsViewModel.handleResult(viewModel, viewModel.profileRepository.setNotificationSettings(enabled))
        delay(200)
        viewModel.isLoading.l(false)
    }

}
