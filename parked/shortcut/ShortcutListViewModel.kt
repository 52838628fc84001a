package shortcut

import androidx.lifecycle.viewModelScope
import D4.CameraUpdates
import De.RoleSelectionTracker
import Td.EventState
import app.event.refresh.ShortcutCacheRepository
import app.event.refresh.ShortcutListRefresh
import app.coroutine2.CoroutineLauncher
import ug.ScopedViewModel

class ShortcutListViewModel(
    val shortcutRepository: ShortcutCacheRepository,
    val analytics: RoleSelectionTracker,
) : ScopedViewModel() {

    /**
     * The list is read from the repository's cache. The refresh below is given the same
     * repository.
     */
    val shortcuts = shortcutRepository.observeListShortcutsCache()

    init {
        // Refresh the shortcut list between the loading states
        CoroutineLauncher.launch(viewModelScope) {
            startLoading()

            // The race id is read once, when the refresh starts, and is not tracked afterwards.
            val raceId = EventState.raceId
            CameraUpdates.handleResponse(CameraUpdates.safeApiCall(ShortcutListRefresh(shortcutRepository, raceId, null)))

            stopLoading()
        }
    }
}
