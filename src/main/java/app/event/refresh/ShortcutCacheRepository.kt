/*
 * Groups the shortcut DAOs and API that the shortcut refresh classes use, and exposes the cached
 * shortcut list for the current race as LiveData.
 */
package app.event.refresh

import androidx.lifecycle.LiveData
import app.weatherkit.ShortcutApi
import dao.ListShortcutsCacheDao
import dao.ShortcutsDao
import app.event.ui.EventItemsEntity
import event.state.EventState

class ShortcutCacheRepository(
    val listShortcutsCacheDao: ListShortcutsCacheDao,
    val shortcutsDao: ShortcutsDao,
    val shortcutApi: ShortcutApi,
) {
    fun observeListShortcutsCache(): LiveData<EventItemsEntity?> {
        // raceId is read once, at call time, so the returned LiveData stays bound to that race
        // even if the current race changes later.
        return listShortcutsCacheDao.observeAll(EventState.raceId)
    }
}
