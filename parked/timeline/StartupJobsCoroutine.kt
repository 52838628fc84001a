package timeline

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun startupJobs(viewModel: EventViewModel) {
    // Each load runs in its own coroutine, so the loads run concurrently. This returns without
    // waiting for them. Under viewModelScope's supervisor, one load failing does not cancel the
    // others.
    viewModel.viewModelScope.launch { viewModel.loadQueue() }
    viewModel.viewModelScope.launch { viewModel.loadLive() }
    viewModel.viewModelScope.launch { viewModel.loadTimeline() }
    viewModel.viewModelScope.launch { viewModel.loadNotifications() }
    viewModel.viewModelScope.launch { viewModel.loadProfile() }
}
