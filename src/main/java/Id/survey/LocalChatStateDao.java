/*
 * Reads and writes a chat's row in the local_chat_state table. getLocalChatState runs a
 * one-parameter query and maps the first row, if there is one, to a ChatState. saveLocalChatState
 * writes through the insertion adapter inside a transaction. Both check that no suspending
 * transaction is active before touching the database.
 */
package Id.survey;

import android.database.Cursor;

import chatconverter.ChatStateConverters;

import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import entity.ChatState;

import presence.ChatPresence;
import presence.ChatPresenceState;

import room.RoomSqlQuery;
import room.RoomSqlQueryFactory;

import java.util.TreeMap;

public final class LocalChatStateDao {
    public final CloseDatabase database;
    public final ChatStateConverters converters = new ChatStateConverters(13);
    public final EntityInsertionAdapter insertionAdapter;

    public LocalChatStateDao(CloseDatabase_Impl roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(this, roomDatabase, 4);
    }

    public ChatState getLocalChatState(long chatId) {
        TreeMap pool = RoomSqlQuery.queryPool;
        RoomSqlQuery acquire = RoomSqlQueryFactory.acquire(1, "SELECT * FROM local_chat_state WHERE chatId = ?");
        acquire.bindLong(1, chatId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = com.bumptech.glide.d_2.F(this.database, acquire, false);
        try {
            int columnIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "localChatStateId");
            int columnIndex2 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "chatId");
            int columnIndex3 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "notDownloadedChatMessages");
            int columnIndex4 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "unreadChatMessages");
            int columnIndex5 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "unreadInfoMessages");
            int columnIndex6 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "lastOpenedTabIndex");
            int columnIndex7 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "chatPresenceState");
            ChatState chatState = null;
            ChatPresenceState date = null;
            // Only the first row is read; when no row matches, chatState stays null and null is
            // returned.
            if (cursor.moveToFirst()) {
                long localChatStateId = cursor.getLong(columnIndex);
                long storedChatId = cursor.getLong(columnIndex2);
                long notDownloadedChatMessages = cursor.getLong(columnIndex3);
                long unreadChatMessages = cursor.getLong(columnIndex4);
                long unreadInfoMessages = cursor.getLong(columnIndex5);
                // lastOpenedTabIndex is read as a nullable Integer and passed to toChatPresence,
                // so a NULL column reaches the converter as null.
                ChatPresence chatPresence = ChatStateConverters.toChatPresence(cursor.isNull(columnIndex6) ? null : Integer.valueOf(cursor.getInt(columnIndex6)));
                if (!cursor.isNull(columnIndex7)) {
                    // The presence state is stored as an enum constant's name. valueOf throws
                    // IllegalArgumentException for a name that matches no constant, and a NULL
                    // column leaves it null.
                    date = ChatPresenceState.valueOf(cursor.getString(columnIndex7));
                }
                chatState = new ChatState(localChatStateId, storedChatId, notDownloadedChatMessages, unreadChatMessages, unreadInfoMessages, chatPresence, date);
            }
            return chatState;
        } finally {
            // The cursor is closed and the query released even when mapping throws.
            cursor.close();
            acquire.release();
        }
    }

    public void saveLocalChatState(ChatState chatState) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The id returned by the insert is not used here.
            this.insertionAdapter.insertAndReturnId((Object) chatState);
            this.database.setTransactionSuccessful();
        } finally {
            // If the insert throws, setTransactionSuccessful is never reached, so ending the
            // transaction rolls the write back.
            this.database.endTransaction();
        }
    }
}
