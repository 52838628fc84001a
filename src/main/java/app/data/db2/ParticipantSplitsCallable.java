/*
 * Runs a participant-splits query against a SplitsRepository's database and turns the first row
 * into a ParticipantSplits, or null when no row comes back. The splits text is decoded by the
 * repository's lazily held TypeConverters. kind selects the cleanup. With kind 0 the query is
 * released once call ends, whether it returns or throws. Every other kind only closes the cursor
 * and leaves the query for finalize, which releases it when kind is 1.
 */
package app.data.db2;

import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.camera.core.impl.utils.executor.g_2;
import com.bumptech.glide.d_2;

import db.support.TypeConverters;
import app.event.ui.ParticipantSplits;
import storage.RoomSqlQuery;

public final class ParticipantSplitsCallable implements Callable {
    public final int kind;
    public final SplitsRepository repository;
    public final RoomSqlQuery query;
    public ParticipantSplitsCallable(SplitsRepository repository, RoomSqlQuery query, int kind) {
        super();
        this.kind = kind;
        this.repository = repository;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor stmt;
        int columnIndex;
        RoomSqlQuery sqlQuery;
        List list;
        ParticipantSplits splits;
        String s2;
        SplitsRepository splitsRepository;
        switch (kind) {
            case 0:
                splitsRepository = repository;
                stmt = d_2.F(splitsRepository.database, this.query, false);
                try {
                    int id = g_2.o(stmt, "participantId");
                    columnIndex = g_2.o(stmt, "splits");
                    // Only the first row is read; further rows are ignored, and an empty result
                    // yields null.
                    if (stmt.moveToFirst()) {
                        long res = stmt.getLong(id);
                        // A SQL NULL in splits reaches the converter as a null string; only a null
                        // list coming back from the converter is treated as an error.
                        if (stmt.isNull(columnIndex)) {
                            s2 = null;
                        } else {
                            s2 = stmt.getString(columnIndex);
                        }
                        list = ((TypeConverters) splitsRepository.converterLazy.getValue()).toSportSplitsList(s2);
                        if (list == null) {
                            // A null list cannot form a ParticipantSplits, so this fails with
                            // IllegalStateException, and the catch below still closes the cursor
                            // and releases the query.
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.SportSplits>', but it was NULL.");
                        }
                        splits = new ParticipantSplits(res, list);
                    } else {
                        splits = null;
                    }
                } catch (Throwable t0_0){
                    stmt.close();
                    sqlQuery = this.query;
                    sqlQuery.release();
                    throw t0_0;
                }
                stmt.close();
                sqlQuery = this.query;
                sqlQuery.release();
                return splits;
            default:
                break;
        }
        // Every kind except 0 arrives here. Rows are decoded the same way, but the finally only
        // closes the cursor and does not release the query.
        splitsRepository = repository;
        stmt = d_2.F(splitsRepository.database, this.query, false);
        try {
            int id = g_2.o(stmt, "participantId");
            columnIndex = g_2.o(stmt, "splits");
            if (stmt.moveToFirst()) {
                long res = stmt.getLong(id);
                if (stmt.isNull(columnIndex)) {
                    s2 = null;
                } else {
                    s2 = stmt.getString(columnIndex);
                }
                list = ((TypeConverters) splitsRepository.converterLazy.getValue()).toSportSplitsList(s2);
                if (list == null) {
                    throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.SportSplits>', but it was NULL.");
                }
                splits = new ParticipantSplits(res, list);
            } else {
                splits = null;
            }
        } finally {
            stmt.close();
        }
        return splits;
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 1 releases the query at finalization, and it then skips super.finalize; every
        // other kind just defers to super.finalize.
        switch (kind) {
            case 1:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
