/*
 * Syncs the event and profile, then raises showRefreshed for two seconds, stopping early when the
 * profile fetch yields no data.
 */
package timeline

import kotlinx.coroutines.delay
import api.dataOrNull

suspend fun loadingState(viewModel: EventViewModel) {
    viewModel.syncEvent()
    viewModel.profileRepository.fetchProfile(true).dataOrNull() ?: return
    viewModel.syncProfile()
    // Flag the completed refresh for two seconds.
    viewModel.showRefreshed.value = true
    delay(2000L)
    viewModel.showRefreshed.value = false
}
