/*
 * Loads one chat on each call, from a query that was bound elsewhere. Kind 0 builds a plain Chat
 * from the first row. Any other kind also reads joined chat-state columns and returns a
 * ChatWithState. Both kinds read the Chat columns with the owning DAO's converters, so the results
 * match ChatDao.getChat. The callable holds its query for its whole life: call() only closes each
 * cursor, and finalize() releases the query. This lets the same bound query be run again on later
 * calls.
 */
package Id.survey;

import android.database.Cursor;

import chat.ChatPresenceState;
import chat.ChatTab;
import com.garnoro.close.persistence.CloseDatabase;
import db.RoomSqlQuery;
import app.dispatch.DelegatingWrapper;
import entity.Chat;
import entity.ChatState;
import relation.ChatWithState;
import state.ChatStateConverters;

import java.util.List;
import java.util.concurrent.Callable;

public final class ChatQueryCallable implements Callable {
    // 0 loads the chat alone, any other value loads the chat with its local state.
    public final int kind;
    /**
     * Supplies the database and the list converters for every call, so all decoding matches
     * ChatDao.
     */
    public final ChatDao dao;
    /**
     * Bound before construction. call() never releases it, so each call reruns the same bound
     * query, and only finalize() releases it.
     */
    public final RoomSqlQuery query;

    public ChatQueryCallable(ChatDao dao, RoomSqlQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    ChatDao dao = this.dao;
                    CloseDatabase database = dao.database;
                    DelegatingWrapper stringListConverters = dao.stringListConverters;
                    // The query is not released here, unlike in ChatDao.getChat, because the
                    // callable keeps it for later calls.
                    Cursor cursor = com.bumptech.glide.d_2.F(database, query, false);
                    Object result;
                    try {
                        int idIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "id");
                        int showIdIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "showId");
                        int adminUserIdIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "adminUserId");
                        int unreadMessagesIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                "unreadMessages");
                        int userIdsIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "userIds");
                        int invitedUserIdsIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                "invitedUserIds");
                        int invitedPhoneNumbersIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                "invitedPhoneNumbers");
                        int publicIdIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "publicId");
                        // Only the first row is read, and an empty cursor leaves result null.
                        boolean moveToFirst = cursor.moveToFirst();
                        // This stays null unless the row's publicId column holds a value.
                        String publicId = null;
                        result = null;
                        if (moveToFirst) {
                            long id = cursor.getLong(idIndex);
                            long showId = cursor.getLong(showIdIndex);
                            long adminUserId = cursor.getLong(adminUserIdIndex);
                            long unreadMessages = cursor.getLong(unreadMessagesIndex);
                            // A NULL list column is passed to the converter as null, not as text.
                            List userIds = stringListConverters.lookupList(
                                    cursor.isNull(userIdsIndex) ? null : cursor.getString(userIdsIndex));
                            List invitedUserIds = stringListConverters.lookupList(
                                    cursor.isNull(invitedUserIdsIndex) ? null : cursor.getString(invitedUserIdsIndex));
                            String invitedPhoneNumbersValue = cursor.isNull(invitedPhoneNumbersIndex) ? null
                                    : cursor.getString(invitedPhoneNumbersIndex);
                            List invitedPhoneNumbers = dao.phoneNumberListConverter.parseList(invitedPhoneNumbersValue);
                            if (!cursor.isNull(publicIdIndex)) {
                                publicId = cursor.getString(publicIdIndex);
                            }
                            result = new Chat(id, showId, adminUserId, unreadMessages, userIds, invitedUserIds,
                                    invitedPhoneNumbers, publicId);
                        }
                    } finally {
                        // Only the cursor is closed, and that happens even if building the Chat
                        // throws.
                        cursor.close();
                    }
                    return result;
                }
            default:
                {
                    // Reads the same Chat columns as kind 0 and then the chat-state columns of the
                    // same row, which carry the state names shown below.
                    ChatDao dao = this.dao;
                    CloseDatabase database = dao.database;
                    DelegatingWrapper stringListConverters = dao.stringListConverters;
                    Cursor cursor = com.bumptech.glide.d_2.F(database, query, false);
                    Object result;
                    try {
                        int idIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "id");
                        int showIdIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "showId");
                        int adminUserIdIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "adminUserId");
                        int unreadMessagesIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                "unreadMessages");
                        int userIdsIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "userIds");
                        int invitedUserIdsIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                "invitedUserIds");
                        int invitedPhoneNumbersIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                "invitedPhoneNumbers");
                        int publicIdIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "publicId");
                        int localChatStateIdIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                "localChatStateId");
                        int chatIdIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "chatId");
                        int notDownloadedIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                "notDownloadedChatMessages");
                        int unreadChatIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                "unreadChatMessages");
                        int unreadInfoIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                "unreadInfoMessages");
                        int lastOpenedTabIndexIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                "lastOpenedTabIndex");
                        int presenceStateIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                                "chatPresenceState");
                        boolean moveToFirst = cursor.moveToFirst();
                        // Both start as null, so a row whose state columns are all NULL produces a
                        // ChatWithState with a null state, and a NULL presence column produces a
                        // ChatState with a null presence.
                        ChatPresenceState presenceState = null;
                        ChatState chatState = null;
                        result = null;
                        if (moveToFirst) {
                            long id = cursor.getLong(idIndex);
                            long showId = cursor.getLong(showIdIndex);
                            long adminUserId = cursor.getLong(adminUserIdIndex);
                            long unreadMessages = cursor.getLong(unreadMessagesIndex);
                            List userIds = stringListConverters.lookupList(
                                    cursor.isNull(userIdsIndex) ? null : cursor.getString(userIdsIndex));
                            List invitedUserIds = stringListConverters.lookupList(
                                    cursor.isNull(invitedUserIdsIndex) ? null : cursor.getString(invitedUserIdsIndex));
                            String invitedPhoneNumbersValue = cursor.isNull(invitedPhoneNumbersIndex) ? null
                                    : cursor.getString(invitedPhoneNumbersIndex);
                            List invitedPhoneNumbers = dao.phoneNumberListConverter.parseList(invitedPhoneNumbersValue);
                            String publicId = cursor.isNull(publicIdIndex) ? null : cursor.getString(publicIdIndex);
                            Chat chat = new Chat(id, showId, adminUserId, unreadMessages, userIds, invitedUserIds,
                                    invitedPhoneNumbers, publicId);
                            // The joined chat state exists only if at least one of its columns is set.
                            if (!cursor.isNull(localChatStateIdIndex) || !cursor.isNull(chatIdIndex)
                                    || !cursor.isNull(notDownloadedIndex) || !cursor.isNull(unreadChatIndex)
                                    || (!cursor.isNull(unreadInfoIndex) || (!cursor.isNull(lastOpenedTabIndexIndex)
                                            || !cursor.isNull(presenceStateIndex)))) {
                                // Once any state column is set, these five are read with getLong
                                // without their own null check. For example, a row where only
                                // chatPresenceState holds a value still reads localChatStateId and
                                // the counters this way.
                                long localChatStateId = cursor.getLong(localChatStateIdIndex);
                                long chatId = cursor.getLong(chatIdIndex);
                                long notDownloadedChatMessages = cursor.getLong(notDownloadedIndex);
                                long unreadChatMessages = cursor.getLong(unreadChatIndex);
                                long unreadInfoMessages = cursor.getLong(unreadInfoIndex);
                                // A NULL tab index stays null, rather than becoming 0, before
                                // tabIndexToChatTab converts it.
                                Integer lastOpenedTabIndex = cursor.isNull(lastOpenedTabIndexIndex) ? null
                                        : Integer.valueOf(cursor.getInt(lastOpenedTabIndexIndex));
                                ChatTab lastOpenedTab = ChatStateConverters.tabIndexToChatTab(lastOpenedTabIndex);
                                String presenceValue;
                                if (cursor.isNull(presenceStateIndex)) {
                                    presenceValue = null;
                                } else {
                                    presenceValue = cursor.getString(presenceStateIndex);
                                }
                                // valueOf is called only with the stored non-null text, so a NULL
                                // column never reaches it.
                                if (presenceValue != null) {
                                    presenceState = ChatPresenceState.valueOf(presenceValue);
                                }
                                chatState = new ChatState(localChatStateId, chatId, notDownloadedChatMessages,
                                        unreadChatMessages, unreadInfoMessages, lastOpenedTab, presenceState);
                            }
                            // The wrapper is built for every found row, even when chatState is
                            // null.
                            result = new ChatWithState(chat, chatState);
                        }
                    } finally {
                        // As in kind 0, only the cursor is closed and the query stays bound for
                        // later calls.
                        cursor.close();
                    }
                    return result;
                }
        }
    }

    @Override
    public final void finalize() {
        switch (kind) {
            case 0:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
