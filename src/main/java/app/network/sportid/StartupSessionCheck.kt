package app.network.sportid

import app.ui.overlay.AppUiHelpers
import kotlinx.coroutines.CoroutineScope

class StartupSessionCheck : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Does nothing when no main activity is set; otherwise marks the session signed out,
        // without loading the profile.
        val mainViewModel = AppUiHelpers.mainActivity?.viewModel
        mainViewModel?.setAuthenticated(false)
    }
}
