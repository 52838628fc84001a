/*
 * Starts five independent fetch jobs in viewModelScope and returns without waiting, so each job
 * runs until the view model clears.
 */
package timeline

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun startupJobs(viewModel: EventViewModel) {
    viewModel.viewModelScope.launch { viewModel.fetchPagedCollection() }
    viewModel.viewModelScope.launch { viewModel.liveTracking() }
    viewModel.viewModelScope.launch { viewModel.fetchTimelineOnce() }
    viewModel.viewModelScope.launch { viewModel.fetchNotifications() }
    viewModel.viewModelScope.launch { viewModel.fetchEvent() }
}
