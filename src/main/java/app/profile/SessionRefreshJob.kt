/*
 * Wraps a session refresh through the main activity's view model in the loading flag; when there
 * is no main activity, only the flag toggles.
 */
package app.profile

import app.ui.overlay.AppUiHelpers

internal class SessionRefreshJob(
    private val viewModel: ProfileViewModel,
) {

    suspend fun run() {
        viewModel.mutableLoading.value = true
        AppUiHelpers.mainActivity?.viewModel?.refreshSession(false)
        viewModel.mutableLoading.value = false
    }
}
