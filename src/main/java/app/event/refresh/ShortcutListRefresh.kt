/*
 * Fetches the shortcut list for EventState.raceId, stores it as one EventItemsEntity under the
 * eventId given here and returns the list.
 */
package app.event.refresh

import app.event.ui.EventItemsEntity
import event.state.EventState

class ShortcutListRefresh(
    private val cache: ShortcutCacheRepository,
    private val eventId: Long,
) {
    suspend fun refresh() =
        cache.shortcutApi
            .getShortcuts(EventState.raceId)
            .also { cache.listShortcutsCacheDao.replace(EventItemsEntity(eventId, it)) }
}
