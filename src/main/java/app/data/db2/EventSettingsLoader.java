/*
 * Reads at most one row from a prepared query and returns an AnonymousSettings that pairs the
 * eventId column with the settings text decoded by the DAO's TypeConverters. It returns null when
 * the cursor has no row. Both branches read the same two columns, and each closes the cursor in
 * finally. loaderIndex decides when query.g() runs: branch 0 calls it only from finalize, while
 * every other value calls it at the end of each call().
 */
package app.data.db2;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.event.ui.AnonymousSettings;
import db.support.TypeConverters;
import J2.RoomDatabase;
import J2.RoomSQLiteQuery;
import nu.veldezo.event_core.data.model.EventSettings;

public final class EventSettingsLoader implements Callable {
    /**
     * 0 defers query.g() to finalize; any other value calls it after each read and leaves finalize
     * to the superclass.
     */
    public final int loaderIndex;
    public final EventSettingsDao dao;
    public final RoomSQLiteQuery query;

    public EventSettingsLoader(EventSettingsDao eventSettingsDao, RoomSQLiteQuery query, int index) {
        this.loaderIndex = index;
        this.dao = eventSettingsDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.loaderIndex) {
            case 0:
                {
                    EventSettingsDao owner = this.dao;
                    Cursor cursor = com.bumptech.glide.d_2.F(owner.__db, this.query, false);
                    Object result;
                    try {
                        // The positions come from the column names eventId and settings and are
                        // then passed to getLong and getString.
                        int eventIdIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "eventId");
                        int settingsIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "settings");
                        // Only the first row is read and any later rows are ignored; an empty
                        // result leaves result null.
                        boolean hasRow = cursor.moveToFirst();
                        String text = null;
                        result = null;
                        if (hasRow) {
                            long eventId = cursor.getLong(eventIdIndex);
                            // A NULL settings column leaves text null, and null is still passed to
                            // toEventSettings; if that returns null, the call throws instead of
                            // building a partial object.
                            if (!cursor.isNull(settingsIndex)) {
                                text = cursor.getString(settingsIndex);
                                result = text;
                            }
                            EventSettings settings = ((TypeConverters) owner.converter$delegate.getValue()).toEventSettings(text);
                            if (settings == null) {
                                throw new IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventSettings', but it was NULL.");
                            }
                            // Example: a row with eventId 42 and settings text that converts to s
                            // gives new AnonymousSettings(42, s).
                            result = new AnonymousSettings(eventId, settings);
                        }
                    } finally {
                        // Closing in finally releases the cursor even when the conversion throws.
                        cursor.close();
                    }
                    return result;
                }
            default:
                {
                    EventSettingsDao owner = this.dao;
                    RoomDatabase database = owner.__db;
                    RoomSQLiteQuery statement = this.query;
                    Cursor cursor = com.bumptech.glide.d_2.F(database, statement, false);
                    Object result;
                    try {
                        int eventIdIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "eventId");
                        int settingsIndex = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "settings");
                        boolean hasRow = cursor.moveToFirst();
                        String text = null;
                        result = null;
                        if (hasRow) {
                            long eventId = cursor.getLong(eventIdIndex);
                            if (!cursor.isNull(settingsIndex)) {
                                text = cursor.getString(settingsIndex);
                                result = text;
                            }
                            EventSettings settings = ((TypeConverters) owner.converter$delegate.getValue()).toEventSettings(text);
                            if (settings == null) {
                                throw new IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventSettings', but it was NULL.");
                            }
                            result = new AnonymousSettings(eventId, settings);
                        }
                    } finally {
                        cursor.close();
                        // This sits in the same finally block after close, so it runs on every
                        // path, including the IllegalStateException.
                        statement.g();
                    }
                    return result;
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.loaderIndex) {
            case 0:
                this.query.g();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
