/*
 * Fetches one shortcut for the current race, replaces its stored copy in shortcutsDao and returns
 * the fetched shortcut.
 */
package app.event.refresh

import event.state.EventState

class ShortcutCacheRefresh(
    private val cache: ShortcutCacheRepository,
    private val shortcutId: Long,
) {
    suspend fun refresh() =
        cache.shortcutApi
            .getShortcut(shortcutId, EventState.raceId)
            .also { cache.shortcutsDao.replace(it) }
}
