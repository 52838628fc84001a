/*
 * Reads the first row of a query result into an EventCategoryEntity, or returns null when the
 * result has no rows. Both kinds run the same read: the id column as an int and the events column
 * as text, which the DAO's TypeConverters turn into a list of events. They differ only in who
 * releases the query. The default kind releases it right after the cursor closes on each call.
 * Kind 0 keeps it for later calls and releases it when the object is finalized.
 */
package app.data.db2;

import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

import db.support.TypeConverters;
import androidx.room.RoomDatabase;
import room.RoomSqlQuery;

import app.event.ui.EventCategoryEntity;

public final class FavouriteEventQuery implements Callable {
    public final int kind;
    public final FavouriteEventsDao dao;
    public final RoomSqlQuery query;

    public FavouriteEventQuery(FavouriteEventsDao dao, RoomSqlQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                FavouriteEventsDao dao = this.dao;
                RoomDatabase database = dao.database;
                Cursor cursor = com.bumptech.glide.d_2.F(database, query, false);
                try {
                    int idIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "id");
                    int eventsIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "events");
                    EventCategoryEntity result = null;
                    // Only the first row is read and any further rows are ignored, which fits the
                    // LIMIT 1 query issued by FavouriteEventsDao.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        // A NULL events cell becomes a null string, which the converter must still
                        // turn into a list or the check below fails.
                        String events = cursor.isNull(eventsIndex) ? null : cursor.getString(eventsIndex);
                        List list = ((TypeConverters) dao.lazyHelper.getValue()).toEventList(events);
                        if (list == null) {
                            // A row whose events cannot be converted stops the read with this
                            // exception instead of yielding an entity without events; the finally
                            // block still closes the cursor.
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Event>', but it was NULL.");
                        }
                        result = new EventCategoryEntity(list, id);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
            default:
                FavouriteEventsDao dao = this.dao;
                RoomDatabase database = dao.database;
                Cursor cursor = com.bumptech.glide.d_2.F(database, query, false);
                try {
                    int idIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "id");
                    int eventsIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "events");
                    EventCategoryEntity result = null;
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String events = cursor.isNull(eventsIndex) ? null : cursor.getString(eventsIndex);
                        List list = ((TypeConverters) dao.lazyHelper.getValue()).toEventList(events);
                        if (list == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Event>', but it was NULL.");
                        }
                        result = new EventCategoryEntity(list, id);
                    }
                    return result;
                } finally {
                    cursor.close();
                    // Runs after the cursor is closed, and also when reading throws, so each call
                    // of this kind uses its query exactly once.
                    query.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0: {
                // Kind 0 keeps its query across calls, so it is released here
                this.query.release();
                return;
            }
            default:
                super.finalize();
                return;
        }
    }
}
