/*
 * Stores the publisher carried by an access result and the given show, then hands off to the chat
 * service on the main thread. The publisher is read back by id through a raw Room query. Each
 * record is inserted when missing and updated only when it differs from the stored copy. The
 * show's settings are saved in both cases, and onSuccess runs before saveChat, both on
 * Dispatchers.Main.
 */
package app.channel

import androidx.camera.core.impl.utils.executor.g_2
import androidx.room.RoomSQLiteQuery
import app.parcel2.Chat
import app.parcel2.Publisher
import app.parcel2.Show
import com.bumptech.glide.d_2
import com.garnoro.close.model.transfer.AccessInfo
import com.garnoro.close.model.transfer.AccessNewShowInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChannelService.saveAccessCoroutine(
    accessInfo: AccessInfo,
    show: Show,
    chat: Chat,
    onSuccess: suspend () -> Unit
) {
    // The cast throws ClassCastException for any AccessInfo that is not an AccessNewShowInfo.
    val newPublisher = (accessInfo as AccessNewShowInfo).publisher
    val publisherDao = publisherSync.publisherDao
    val query = RoomSQLiteQuery.acquire("SELECT * FROM publisher where id = ?", 1)
    query.bindLong(1, newPublisher.id)
    val db = publisherDao.db
    db.assertNotSuspendingTransaction()
    val cursor = d_2.F(db, query, false)
    // Only the first matching row is mapped, and each nullable text column turns SQL NULL into
    // null.
    val storedPublisher = try {
        val idIndex = g_2.o(cursor, "id")
        val uuidIndex = g_2.o(cursor, "uuid")
        val nameIndex = g_2.o(cursor, "name")
        val privacyUrlIndex = g_2.o(cursor, "privacyUrl")
        if (cursor.moveToFirst()) {
            Publisher(
                cursor.getLong(idIndex),
                if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex),
                if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex),
                if (cursor.isNull(privacyUrlIndex)) null else cursor.getString(privacyUrlIndex)
            )
        } else {
            null
        }
    } finally {
        // The cursor is closed and the acquired query is released even if row mapping throws.
        cursor.close()
        query.release()
    }
    if (storedPublisher != null) {
        // The comparison uses Publisher's equals, so an unchanged publisher causes no write.
        if (storedPublisher != newPublisher) {
            publisherDao.update(newPublisher)
        }
    } else {
        publisherDao.insert(newPublisher)
    }
    val showDao = showService.showDao
    val storedShow = showDao.findById(show.id)
    val settingsStore = showService.settingsStore
    if (storedShow != null) {
        if (storedShow != show) {
            showDao.update(show)
        }
        // Settings are saved even when the show row itself needed no update.
        settingsStore.save(show.settings)
    } else {
        showDao.insert(show)
        settingsStore.save(show.settings)
    }
    withContext(Dispatchers.Main) {
        onSuccess()
        chatService.saveChat(chat, show)
    }
}
