/*
 * Reads and writes rows of the chat table. getChat runs a query for one chat id on the calling
 * thread and builds a Chat from its first row. observeChat binds the same query and hands it to a
 * ChatQueryCallable of kind 0, which then owns it. insertChat writes through insertAdapter inside
 * a transaction. The list converters are public fields, so ChatQueryCallable reads them through
 * this DAO and decodes the same columns the same way.
 */
package Id.survey;

import android.database.Cursor;

import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import db.BaseDatabase;
import db.RoomSqlQueries;
import db.RoomSqlQuery;
import db.TrackingLiveData;
import app.dispatch.DelegatingWrapper;
import entity.Chat;
import state.ChatStateConverters;

import java.util.List;
import java.util.TreeMap;

public final class ChatDao {
    /**
     * Decodes the stored text of the userIds and invitedUserIds columns into lists, both here and
     * in ChatQueryCallable.
     */
    public final DelegatingWrapper stringListConverters = new DelegatingWrapper(10);
    /**
     * Turns the invitedPhoneNumbers column text into a list; ChatQueryCallable uses the same
     * instance through the dao.
     */
    public final PhoneNumberListConverter phoneNumberListConverter = new PhoneNumberListConverter(10);
    public final ChatStateConverters chatStateConverters = new ChatStateConverters(13);
    public final CloseDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityUpdateAdapter updateAdapter;
    public final DaoEntityAdapter entityAdapter;

    /**
     * insertAdapter and entityAdapter receive this DAO as well as the database, while
     * updateAdapter gets only the database.
     */
    public ChatDao(CloseDatabase_Impl database) {
        this.database = database;
        insertAdapter = new EntityInsertAdapter(this, database, 2);
        updateAdapter = new EntityUpdateAdapter(database, 10);
        entityAdapter = new DaoEntityAdapter(this, database, 2);
    }

    /**
     * Synchronous lookup: only the first row is used, and when no row has this id the result is
     * null.
     */
    public final Chat getChat(long chatId) {
        DelegatingWrapper stringListConverters = this.stringListConverters;
        TreeMap queryPool = RoomSqlQuery.queryPool;
        RoomSqlQuery query = RoomSqlQueries.acquire(1, "SELECT * FROM chat where id = ?");
        query.bindLong(1, chatId);
        BaseDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = com.bumptech.glide.d_2.F(db, query, false);
        Chat chat;
        try {
            int idIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "id");
            int showIdIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "showId");
            int adminUserIdIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "adminUserId");
            int unreadMessagesIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "unreadMessages");
            int userIdsIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "userIds");
            int invitedUserIdsIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "invitedUserIds");
            int invitedPhoneNumbersIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor,
                    "invitedPhoneNumbers");
            int publicIdIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "publicId");
            // The cursor is never advanced past the first row, so any further rows are ignored.
            boolean moveToFirst = cursor.moveToFirst();
            String noPublicId = null;
            chat = null;
            if (moveToFirst) {
                long id = cursor.getLong(idIndex);
                long showId = cursor.getLong(showIdIndex);
                long adminUserId = cursor.getLong(adminUserIdIndex);
                long unreadMessages = cursor.getLong(unreadMessagesIndex);
                // A NULL column reaches the converter as null rather than as text, and the same
                // holds for invitedUserIds and invitedPhoneNumbers below.
                List userIds = stringListConverters.lookupList(
                        cursor.isNull(userIdsIndex) ? null : cursor.getString(userIdsIndex));
                List invitedUserIds = stringListConverters.lookupList(
                        cursor.isNull(invitedUserIdsIndex) ? null : cursor.getString(invitedUserIdsIndex));
                String invitedPhoneNumbersValue = cursor.isNull(invitedPhoneNumbersIndex) ? null
                        : cursor.getString(invitedPhoneNumbersIndex);
                List invitedPhoneNumbers = phoneNumberListConverter.parseList(invitedPhoneNumbersValue);
                // A NULL publicId column gives a Chat whose publicId is null.
                String publicId = !cursor.isNull(publicIdIndex) ? cursor.getString(publicIdIndex) : noPublicId;
                chat = new Chat(id, showId, adminUserId, unreadMessages, userIds, invitedUserIds,
                        invitedPhoneNumbers, publicId);
            }
        } finally {
            // Both clean-up steps sit in finally, so they run even when a getter or converter
            // throws, and the chat is returned only after both have run.
            cursor.close();
            query.release();
        }
        return chat;
    }

    /**
     * The bound query is not released here. The callable created below keeps it, runs it on each
     * call and releases it only in its finalize.
     */
    public final TrackingLiveData observeChat(long chatId) {
        TreeMap queryPool = RoomSqlQuery.queryPool;
        RoomSqlQuery query = RoomSqlQueries.acquire(1, "SELECT * FROM chat where id = ?");
        query.bindLong(1, chatId);
        return database.invalidationTracker.createLiveData(new String[]{"chat"}, false,
                new ChatQueryCallable(this, query, 0));
    }

    /**
     * setTransactionSuccessful is reached only when insert returns normally, and endTransaction
     * runs in every case.
     */
    public final void insertChat(Chat chat) {
        BaseDatabase db = database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            insertAdapter.insert(chat);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
