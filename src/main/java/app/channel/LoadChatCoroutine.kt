/*
 * Loads one chat with its optional local state and the show it belongs to, then reports the pair
 * or a failure on the main thread. With a public id it runs a parameterised LEFT JOIN of chat and
 * local_chat_state and keeps the first row. Without one it reads every joined row and keeps the
 * chat with the largest id. Both branches map rows the same way, passing id lists, phone numbers,
 * the tab index and the presence name through the DAO's converters. The show is then looked up by
 * the chat's showId, and onSuccess gets both only if that show exists.
 */
package app.channel

import androidx.camera.core.impl.utils.executor.g_2
import androidx.room.RoomSQLiteQuery
import app.dispatch.ChatWithState
import app.input.ChatShowPair
import app.parcel2.Chat
import app.parcel2.LocalChatState
import app.state.ChatPresenceState
import com.bumptech.glide.d_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChannelService.loadChatCoroutine(
    publicId: String?,
    onSuccess: (data: ChatShowPair) -> Unit,
    onError: suspend () -> Unit
) {
    // chat ends up null when no row matches the public id, or when the table has no rows at all.
    val chat: ChatWithState? = if (publicId != null) {
        val chatDao = chatService.chatDao
        val tabConverter = chatDao.tabConverter
        val idListConverter = chatDao.idListConverter
        // The LEFT JOIN keeps chats that have no local_chat_state row, and for those chats every
        // state column comes back as SQL NULL.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM chat LEFT JOIN local_chat_state ON chat.id = local_chat_state.chatId WHERE publicId = ?",
            1
        )
        // Index 1 is the single ? placeholder, which matches the argument count of 1 passed to
        // acquire.
        query.bindString(1, publicId)
        val db = chatDao.db
        db.assertNotSuspendingTransaction()
        val cursor = d_2.F(db, query, false)
        try {
            val idIndex = g_2.o(cursor, "id")
            val showIdIndex = g_2.o(cursor, "showId")
            val adminUserIdIndex = g_2.o(cursor, "adminUserId")
            val unreadMessagesIndex = g_2.o(cursor, "unreadMessages")
            val userIdsIndex = g_2.o(cursor, "userIds")
            val invitedUserIdsIndex = g_2.o(cursor, "invitedUserIds")
            val invitedPhoneNumbersIndex = g_2.o(cursor, "invitedPhoneNumbers")
            val publicIdIndex = g_2.o(cursor, "publicId")
            val localChatStateIdIndex = g_2.o(cursor, "localChatStateId")
            val chatIdIndex = g_2.o(cursor, "chatId")
            val notDownloadedChatMessagesIndex = g_2.o(cursor, "notDownloadedChatMessages")
            val unreadChatMessagesIndex = g_2.o(cursor, "unreadChatMessages")
            val unreadInfoMessagesIndex = g_2.o(cursor, "unreadInfoMessages")
            val lastOpenedTabIndexIndex = g_2.o(cursor, "lastOpenedTabIndex")
            val chatPresenceStateIndex = g_2.o(cursor, "chatPresenceState")
            // Only the first row is mapped, so if several chats share the public id the others are
            // ignored.
            if (cursor.moveToFirst()) {
                // A text column holding SQL NULL reaches its converter as null, so each converter
                // decides what a missing list or number set becomes.
                val chatRow = Chat(
                    cursor.getLong(idIndex),
                    cursor.getLong(showIdIndex),
                    cursor.getLong(adminUserIdIndex),
                    cursor.getLong(unreadMessagesIndex),
                    idListConverter.fromString(
                        if (cursor.isNull(userIdsIndex)) null else cursor.getString(userIdsIndex)
                    ),
                    idListConverter.fromString(
                        if (cursor.isNull(invitedUserIdsIndex)) null else cursor.getString(invitedUserIdsIndex)
                    ),
                    chatDao.phoneNumberConverter.fromString(
                        if (cursor.isNull(invitedPhoneNumbersIndex)) null else cursor.getString(invitedPhoneNumbersIndex)
                    ),
                    if (cursor.isNull(publicIdIndex)) null else cursor.getString(publicIdIndex)
                )
                // The joined local state is absent when all of its columns are null
                val localChatState = if (cursor.isNull(localChatStateIdIndex) &&
                    cursor.isNull(chatIdIndex) &&
                    cursor.isNull(notDownloadedChatMessagesIndex) &&
                    cursor.isNull(unreadChatMessagesIndex) &&
                    cursor.isNull(unreadInfoMessagesIndex) &&
                    cursor.isNull(lastOpenedTabIndexIndex) &&
                    cursor.isNull(chatPresenceStateIndex)
                ) {
                    null
                } else {
                    // A null presence column gives a null presence. For a stored name that matches
                    // no ChatPresenceState constant, valueOf throws IllegalArgumentException.
                    LocalChatState(
                        cursor.getLong(localChatStateIdIndex),
                        cursor.getLong(chatIdIndex),
                        cursor.getLong(notDownloadedChatMessagesIndex),
                        cursor.getLong(unreadChatMessagesIndex),
                        cursor.getLong(unreadInfoMessagesIndex),
                        tabConverter.toChatTab(
                            if (cursor.isNull(lastOpenedTabIndexIndex)) null else cursor.getInt(lastOpenedTabIndexIndex)
                        ),
                        (if (cursor.isNull(chatPresenceStateIndex)) null else cursor.getString(chatPresenceStateIndex))
                            ?.let { ChatPresenceState.valueOf(it) }
                    )
                }
                ChatWithState(chatRow, localChatState)
            } else {
                null
            }
        } finally {
            // The cursor is closed and the query is released even when mapping or valueOf throws.
            cursor.close()
            query.release()
        }
    } else {
        val chatDao = chatService.chatDao
        val tabConverter = chatDao.tabConverter
        val idListConverter = chatDao.idListConverter
        // No argument is bound, so acquire is given 0 and every joined row comes back.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM chat LEFT JOIN local_chat_state ON chat.id = local_chat_state.chatId",
            0
        )
        val db = chatDao.db
        db.assertNotSuspendingTransaction()
        val cursor = d_2.F(db, query, false)
        // For rows with chat ids 3, 7 and 5, the finished list yields the chat with id 7, and an
        // empty table yields null.
        val chats = try {
            val idIndex = g_2.o(cursor, "id")
            val showIdIndex = g_2.o(cursor, "showId")
            val adminUserIdIndex = g_2.o(cursor, "adminUserId")
            val unreadMessagesIndex = g_2.o(cursor, "unreadMessages")
            val userIdsIndex = g_2.o(cursor, "userIds")
            val invitedUserIdsIndex = g_2.o(cursor, "invitedUserIds")
            val invitedPhoneNumbersIndex = g_2.o(cursor, "invitedPhoneNumbers")
            val publicIdIndex = g_2.o(cursor, "publicId")
            val localChatStateIdIndex = g_2.o(cursor, "localChatStateId")
            val chatIdIndex = g_2.o(cursor, "chatId")
            val notDownloadedChatMessagesIndex = g_2.o(cursor, "notDownloadedChatMessages")
            val unreadChatMessagesIndex = g_2.o(cursor, "unreadChatMessages")
            val unreadInfoMessagesIndex = g_2.o(cursor, "unreadInfoMessages")
            val lastOpenedTabIndexIndex = g_2.o(cursor, "lastOpenedTabIndex")
            val chatPresenceStateIndex = g_2.o(cursor, "chatPresenceState")
            // The list is pre-sized to the row count, and because the cursor starts before the
            // first row, moveToNext visits each row once from the first.
            val list = ArrayList<ChatWithState>(cursor.count)
            while (cursor.moveToNext()) {
                val chatRow = Chat(
                    cursor.getLong(idIndex),
                    cursor.getLong(showIdIndex),
                    cursor.getLong(adminUserIdIndex),
                    cursor.getLong(unreadMessagesIndex),
                    idListConverter.fromString(
                        if (cursor.isNull(userIdsIndex)) null else cursor.getString(userIdsIndex)
                    ),
                    idListConverter.fromString(
                        if (cursor.isNull(invitedUserIdsIndex)) null else cursor.getString(invitedUserIdsIndex)
                    ),
                    chatDao.phoneNumberConverter.fromString(
                        if (cursor.isNull(invitedPhoneNumbersIndex)) null else cursor.getString(invitedPhoneNumbersIndex)
                    ),
                    if (cursor.isNull(publicIdIndex)) null else cursor.getString(publicIdIndex)
                )
                // The joined local state is absent when all of its columns are null
                val localChatState = if (cursor.isNull(localChatStateIdIndex) &&
                    cursor.isNull(chatIdIndex) &&
                    cursor.isNull(notDownloadedChatMessagesIndex) &&
                    cursor.isNull(unreadChatMessagesIndex) &&
                    cursor.isNull(unreadInfoMessagesIndex) &&
                    cursor.isNull(lastOpenedTabIndexIndex) &&
                    cursor.isNull(chatPresenceStateIndex)
                ) {
                    null
                } else {
                    LocalChatState(
                        cursor.getLong(localChatStateIdIndex),
                        cursor.getLong(chatIdIndex),
                        cursor.getLong(notDownloadedChatMessagesIndex),
                        cursor.getLong(unreadChatMessagesIndex),
                        cursor.getLong(unreadInfoMessagesIndex),
                        tabConverter.toChatTab(
                            if (cursor.isNull(lastOpenedTabIndexIndex)) null else cursor.getInt(lastOpenedTabIndexIndex)
                        ),
                        (if (cursor.isNull(chatPresenceStateIndex)) null else cursor.getString(chatPresenceStateIndex))
                            ?.let { ChatPresenceState.valueOf(it) }
                    )
                }
                list.add(ChatWithState(chatRow, localChatState))
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
        // Without a public id the chat with the highest id is used
        chats.maxByOrNull { it.chat.id }
    }
    // A chat whose show row is missing is reported through onError rather than as a partial
    // result.
    if (chat != null) {
        // This lookup runs on the caller's dispatcher; only the callbacks switch to Main.
        val show = showService.showDao.findById(chat.chat.showId)
        if (show != null) {
            withContext(Dispatchers.Main) {
                onSuccess(ChatShowPair(chat, show))
            }
        } else {
            withContext(Dispatchers.Main) {
                onError()
            }
        }
    } else if (publicId != null) {
        withContext(Dispatchers.Main) {
            onError()
        }
    } else {
        withContext(Dispatchers.Main) {
            onError()
        }
    }
}
