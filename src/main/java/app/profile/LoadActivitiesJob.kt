/*
 * Fetches activities through the repository and publishes them to the view model's activities;
 * when the call yields no value, the previous list stays.
 */
package app.profile

import app.coroutine2.CoroutineLauncher
import app.event.refresh.ActivitiesCall

internal class LoadActivitiesJob(
    private val viewModel: ProfileViewModel,
) {

    suspend fun run() {
        val result = CoroutineLauncher.safeCall(ActivitiesCall(viewModel.profileRepository, null))
        CoroutineLauncher.valueOrNull(result)?.let { viewModel.mutableActivities.value = it }
    }
}
