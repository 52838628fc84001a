/*
 * Data access for the show table, working on the Show entity through four operations: a LiveData
 * observer by id, a one-shot lookup by id, an insert and an update. The lookup reads each column
 * of the first matching row by name and builds a Show. Integer flags become booleans, and stored
 * long times become Date values through Converters. Each write runs in its own transaction, which
 * commits only when the adapter call returns normally.
 */
package Id.survey;

import android.database.Cursor;

import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import converter.Converters;

import entity.Show;

import androidx.lifecycle.LiveData;
import room.RoomSqlQuery;
import room.RoomSqlQueryFactory;

import java.util.Date;
import java.util.TreeMap;

public final class ShowDao {
    public final CloseDatabase database;
    public final Converters converters = new Converters();
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityUpdateAdapter clearStatement;
    public final EntityDeleteAdapter upsertAdapter;

    public ShowDao(CloseDatabase_Impl roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(this, roomDatabase, 3);
        this.clearStatement = new EntityUpdateAdapter(roomDatabase, 12);
        this.upsertAdapter = new EntityDeleteAdapter(this, roomDatabase, 3);
    }

    public LiveData observeShowById(long id) {
        TreeMap pool = RoomSqlQuery.queryPool;
        RoomSqlQuery acquire = RoomSqlQueryFactory.acquire(1, "SELECT * FROM show where id = ?");
        acquire.bindLong(1, id);
        // The returned LiveData watches the show table and reruns the query through
        // DatabaseCallable whenever that table is invalidated. The false argument means the query
        // is not wrapped in a transaction.
        return this.database.invalidationTracker.createLiveData(new String[]{"show"}, false, new DatabaseCallable(this, acquire, 2));
    }

    /** chat: the show with [id], or null (as {@link #getShowById}). */
    public Show findById(long id) {
        return getShowById(id);
    }

    public Show getShowById(long id) {
        TreeMap pool = RoomSqlQuery.queryPool;
        RoomSqlQuery acquire = RoomSqlQueryFactory.acquire(1, "SELECT * FROM show where id = ?");
        acquire.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        // This starts false and is only ever set to true, so a row whose flag column is 0 keeps
        // false.
        boolean displayStartDateTime = false;
        Cursor cursor = com.bumptech.glide.d_2.F(this.database, acquire, false);
        try {
            int columnIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "id");
            int columnIndex2 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "publisherId");
            int columnIndex3 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "name");
            int columnIndex4 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "eventType");
            int columnIndex5 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "chatNickname");
            int columnIndex6 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "startDateTime");
            int columnIndex7 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "endDateTime");
            int columnIndex8 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "displayStartDateTime");
            int columnIndex9 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "venue");
            int columnIndex10 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "optInText");
            int columnIndex11 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "optOutText");
            int columnIndex12 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "useServerSms");
            int columnIndex13 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "smsInvitationMessage");
            int columnIndex14 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "chatMessageBackgroundColor");
            int columnIndex15 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "chatMessageTextColor");
            int columnIndex16 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "inviteFriendsEnabled");
            int columnIndex17 = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "publicId");
            Show show = null;
            String publicId = null;
            // Only the first row is used; with no matching id, show stays null and null is
            // returned.
            if (cursor.moveToFirst()) {
                long showId = cursor.getLong(columnIndex);
                long publisherId = cursor.getLong(columnIndex2);
                // Each nullable text column is checked with isNull first and yields a Java null
                // for SQL NULL.
                String name = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                String eventType = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                String chatNickname = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                // Times are read as boxed Long values so that a NULL column stays null when it is
                // handed to Converters.toDate.
                Long startMillis = cursor.isNull(columnIndex6) ? null : Long.valueOf(cursor.getLong(columnIndex6));
                Date startDateTime = Converters.toDate(startMillis);
                Long endMillis = cursor.isNull(columnIndex7) ? null : Long.valueOf(cursor.getLong(columnIndex7));
                Date endDateTime = Converters.toDate(endMillis);
                // Booleans are stored as integers: any nonzero value, such as 1, reads as true,
                // and only 0 reads as false.
                if (cursor.getInt(columnIndex8) != 0) {
                    displayStartDateTime = true;
                }
                String venue = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                String optInText = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                String optOutText = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                boolean useServerSms = cursor.getInt(columnIndex12) != 0;
                String smsInvitationMessage = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                String chatMessageBackgroundColor = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
                String chatMessageTextColor = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
                boolean inviteFriendsEnabled = cursor.getInt(columnIndex16) != 0;
                if (!cursor.isNull(columnIndex17)) {
                    publicId = cursor.getString(columnIndex17);
                }
                // The seventeen values are passed in the order of the column list above, which
                // must match the Show constructor's parameter order.
                show = new Show(showId, publisherId, name, eventType, chatNickname, startDateTime, endDateTime, displayStartDateTime, venue, optInText, optOutText, useServerSms, smsInvitationMessage, chatMessageBackgroundColor, chatMessageTextColor, inviteFriendsEnabled, publicId);
            }
            return show;
        } finally {
            // Cleanup runs whether mapping succeeds or throws, so the query object is always
            // released.
            cursor.close();
            acquire.release();
        }
    }

    public void insertShow(Show show) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // An exception from the insert skips setTransactionSuccessful, so endTransaction rolls
            // the write back.
            this.insertionAdapter.insert((Object) show);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void updateShow(Show show) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The update goes through the adapter's upsert call, wrapped the same way as
            // insertShow: it commits on success and rolls back on an exception.
            this.upsertAdapter.upsert((Object) show);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
