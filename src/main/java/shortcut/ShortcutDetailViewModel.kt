/*
 * Loads one shortcut for the detail sheet. The ID comes from saved navigation arguments, a Room
 * LiveData watches that row, and an init coroutine refreshes it between startLoading and
 * stopLoading.
 */
package shortcut

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.callbacks.ExploreAnalytics
import app.jalrinia.CameraUpdates
import androidx.lifecycle.LiveData as LiveDataQueryResult
import room.RoomSqlQueryFactory
import app.feature.compose.MultiLambda
import callbacks.DaoCallable
import app.event.refresh.ShortcutCacheRefresh
import app.event.refresh.ShortcutCacheRepository
import nu.veldezo.event_core.data.model.Shortcut
import app.coroutine2.CoroutineLauncher
import base.ScopedViewModel

class ShortcutDetailViewModel(
    handle: SavedStateHandle,
    val shortcutRepository: ShortcutCacheRepository,
    val analytics: ExploreAnalytics,
) : ScopedViewModel() {
    val shortcutId: Long

    /**
     * This init must come before shortcutSource, because Kotlin runs initializers in declaration
     * order and the query binds shortcutId. A missing or null "id" throws IllegalArgumentException
     * before the query is built.
     */
    init {
        if (!handle.contains("id")) {
            throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
        }
        shortcutId = handle.get<Long>("id")
            ?: throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
    }

    val shortcutSource: LiveDataQueryResult<Shortcut> = run {
        val dao = shortcutRepository.shortcutsDao
        // One bind argument is declared and then bound at index 1, Room's one-based index for the
        // single ? placeholder.
        val query = RoomSqlQueryFactory.acquire(1, "SELECT * FROM shortcuts WHERE id=? LIMIT 1")
        query.bindLong(1, shortcutId)
        // The LiveData is registered on the shortcuts table with inTransaction false, so it
        // re-runs the query whenever that table is invalidated while it has active observers.
        dao.db.invalidationTracker.createLiveData(arrayOf("shortcuts"), false, DaoCallable(dao, 12, query)) as LiveDataQueryResult<Shortcut>
    }
    val shortcut = shortcutSource.map(MultiLambda(6))

    init {
        // Refresh the shortcut between the loading states
        CoroutineLauncher.launch(viewModelScope) {
            startLoading()

            val shortcutId = shortcutId
            CameraUpdates.unwrapResponse(CameraUpdates.apiCall { ShortcutCacheRefresh(shortcutRepository, shortcutId).refresh() })

            stopLoading()
        }
    }
}
