/*
 * Executes TrackPointDao's shared deleteStatement once for a session id and timestamp, inside its
 * own transaction, and returns Unit.
 */
package app.data.db2;

import java.util.concurrent.Callable;

import core.Unit;
import androidx.room.RoomDatabase;
import room.SharedStatement;
import sqlite.CompiledStatement;

public final class SessionUpdateTask implements Callable {
    public final TrackPointDao dao;
    public final String sessionId;
    public final long timestamp;

    public SessionUpdateTask(TrackPointDao dao, String sessionId, long timestamp) {
        this.dao = dao;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        TrackPointDao dao = this.dao;
        SharedStatement statement = dao.deleteStatement;
        RoomDatabase database = dao.database;
        CompiledStatement query = statement.acquire();
        // A null session id is bound as SQL NULL because bindString does not accept null.
        if (sessionId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sessionId);
        }
        // Both arguments are bound before the transaction starts, and positions 1 and 2 must match
        // the statement's placeholders.
        query.bindLong(2, timestamp);
        try {
            database.beginTransaction();
            try {
                query.execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Returns the compiled statement to the shared statement whether or not the execution
            // or the transaction throws, so later callers can acquire it again.
            statement.release(query);
        }
        return Unit.INSTANCE;
    }
}
