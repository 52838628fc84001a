package app.sync2

import app.dispatch2.ServiceProvider
import app.chat.ChatSyncListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the chat cache and hands it to the listener on the main thread. If that fails with a
 * [SecurityException], the service provider is notified on the main thread instead.
 */
internal suspend fun chatSync(
    chatCache: ChatCache,
    chatSyncListener: ChatSyncListener,
    timetableService: ServiceProvider,
) {
    // Only SecurityException is caught, whether it comes from the snapshot or from the listener.
    // Any other exception reaches the caller.
    try {
        val cache = chatCache.snapshot()
        withContext(Dispatchers.Main) {
            chatSyncListener.onSynced(cache)
        }
    } catch (e: SecurityException) {
        withContext(Dispatchers.Main) {
            timetableService.onPermissionDenied()
        }
    }
}
