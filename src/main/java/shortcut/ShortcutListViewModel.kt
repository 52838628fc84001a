/*
 * Exposes the cached shortcut list from the repository and starts one refresh of it when the
 * ViewModel is created.
 */
package shortcut

import androidx.lifecycle.viewModelScope
import app.jalrinia.CameraUpdates
import app.following.RoleSelectionTracker
import event.state.EventState
import app.event.refresh.ShortcutCacheRepository
import app.event.refresh.ShortcutListRefresh
import app.coroutine2.CoroutineLauncher
import viewmodel.ScopedViewModel

class ShortcutListViewModel(
    val shortcutRepository: ShortcutCacheRepository,
    val analytics: RoleSelectionTracker,
) : ScopedViewModel() {

    val shortcuts = shortcutRepository.observeListShortcutsCache()

    init {
        // Refresh the shortcut list between the loading states
        CoroutineLauncher.launch(viewModelScope) {
            startLoading()

            // raceId is read once inside the coroutine, so a race change after creation does not
            // redirect this refresh.
            val raceId = EventState.raceId
            CameraUpdates.unwrapResponse(CameraUpdates.apiCall(ShortcutListRefresh(shortcutRepository, raceId, null)))

            stopLoading()
        }
    }
}
