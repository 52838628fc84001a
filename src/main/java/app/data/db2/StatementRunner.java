/*
 * Executes one shared single-argument statement with an id inside a transaction and returns Unit;
 * kind picks the DAO. Kind 0 treats target as an OverlayDao2 and runs its cleanupStatement. Any
 * other kind treats target as a RankingDao and runs its clearQuery. A target of the wrong type
 * fails with ClassCastException before anything executes.
 */
package app.data.db2;

import java.util.concurrent.Callable;

import core.Unit;
import androidx.room.RoomDatabase;
import room.SharedStatement;
import sqlite.CompiledStatement;

public final class StatementRunner implements Callable {
    public final int kind;
    public final Object target;
    public final long id;

    /**
     * Takes its arguments in the order kind, id, target, which differs from the order of the
     * fields.
     */
    public StatementRunner(int kind, long id, Object target) {
        this.kind = kind;
        this.target = target;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                OverlayDao2 dao = (OverlayDao2) this.target;
                SharedStatement statement = dao.cleanupStatement;
                RoomDatabase database = dao.database;
                CompiledStatement query = statement.acquire();
                // The id fills placeholder 1. The outer finally releases the statement even when
                // begin, execute or commit throws.
                query.bindLong(1, id);
                try {
                    database.beginTransaction();
                    try {
                        query.execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(query);
                }
                return Unit.INSTANCE;
            }
            default: {
                RankingDao dao = (RankingDao) this.target;
                SharedStatement statement = dao.clearQuery;
                RoomDatabase database = dao.__db;
                CompiledStatement query = statement.acquire();
                // Binds the same way as kind 0; only the DAO, its statement and its database field
                // differ.
                query.bindLong(1, id);
                try {
                    database.beginTransaction();
                    try {
                        query.execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(query);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
