/*
 * Writes one Event inside a database transaction when called and returns Unit on success; kind
 * picks the write path. Kind 0 inserts through the DAO's plain inserter. Any other kind goes
 * through the DAO's combined helper and falls back to its second adapter on a constraint conflict.
 * The transaction is committed only when the write returns normally. Otherwise endTransaction in
 * the finally block rolls it back and the exception reaches the caller.
 */
package app.data.db2;

import android.database.sqlite.SQLiteConstraintException;

import com.google.android.gms.internal.measurement.K1_2;

import java.util.concurrent.Callable;

import nu.veldezo.event_core.data.model.Event;

import Id.survey.EntityDeleteAdapter;
import core.Unit;
import androidx.room.RoomDatabase;

public final class EventInsertTask implements Callable {
    public final int kind;
    public final OverlayDao2 dao;
    public final Event event;

    public EventInsertTask(OverlayDao2 dao, Event event, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.event = event;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                OverlayDao2 dao = this.dao;
                RoomDatabase database = dao.database;
                // Begins before the write so that the insert and the success mark fall inside one
                // transaction.
                database.beginTransaction();
                try {
                    dao.inserter.insert(this.event);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                OverlayDao2 dao = this.dao;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    K1_2 helper = dao.helper;
                    Event event = this.event;
                    // Throws NullPointerException here if the DAO's helper is null, before any
                    // insert is tried.
                    helper.getClass();
                    // Insert first; on a constraint conflict hand the row to the second adapter
                    try {
                        ((EntityInserter) helper.b).insert(event);
                    } catch (SQLiteConstraintException e) {
                        K1_2.q(e);
                        ((EntityDeleteAdapter) helper.c).handle(event);
                    }
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
