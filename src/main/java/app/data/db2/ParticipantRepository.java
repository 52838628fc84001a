/*
 * Gives coroutine-style access to participant rows in a Room database. Each call takes a
 * ResumableContinuation and may return COROUTINE_SUSPENDED instead of a result. getParticipantById
 * binds an id into a SELECT and hands it to the query executor. insertParticipant runs a
 * DatabaseCallable holding the participant, either directly or inside a transaction context. The
 * constructor prepares lazily evaluated helpers, including the TypeConverters reached through
 * getConverter, and statement adapters tied to this repository. stateToString and stateFromString
 * map every listed ParticipantState to its exact constant name and back.
 */
package app.data.db2;

import android.os.CancellationSignal;

import java.util.TreeMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.ParticipantState;

import Id.survey.CleanupStatement;
import Id.survey.DatabaseCallable;
import Id.survey.EntityDeleteAdapter;
import Id.survey.EntityInsertionAdapter;

import app.coroutines.internal.ResumableContinuation;
import db.support.TypeConverters;
import app.dispatch.StringBuilderFactory;
import lang.LazyValue;
import lang.Unit;
import app.coroutine2.CoroutineLauncher;
import providers.LazyProvider;
import storage.CallableLambda;
import androidx.room.RoomDatabase;
import storage.RoomSqlQuery;
import storage.RoomSqlQueryFactory;
import storage.TransactionElementKey;
import utils.DateTimeUtils;

public final class ParticipantRepository {
    public final RoomDatabase database;
    public final LazyValue converterLazy;
    public final LazyValue splitsLazy;

    public final EntityInsertionAdapter dao;

    public final EntityDeleteAdapter insertHelper;

    public final CleanupStatement updateHelper;

    public ParticipantRepository(RoomDatabase database) {
        super();

        // lazily created values, computed on first access
        this.converterLazy = DateTimeUtils.lazy(new LazyProvider(database, 14));
        this.splitsLazy = DateTimeUtils.lazy(new LazyProvider(database, 15));

        this.database = database;

        // Both adapters receive this only after converterLazy, splitsLazy and database are
        // assigned, so those fields are already set; updateHelper is still null at that point.
        this.dao = new EntityInsertionAdapter(database, this, 23);
        this.insertHelper = new EntityDeleteAdapter(database, this, 11);
        new CleanupStatement(database, 18);
        this.updateHelper = new CleanupStatement(database, 19);
    }

    /**
     * Maps each of the nine listed constants to its exact name. A null state throws
     * NullPointerException from the enum switch, and any constant outside these cases throws
     * NoWhenBranchMatchedException.
     */
    public static final String stateToString(ParticipantRepository participantRepository, ParticipantState participantState) {
        switch (participantState) {
            case BEFORE:
                return "BEFORE";
            case DURING:
                return "DURING";
            case RESUMED:
                return "RESUMED";
            case PAUSED:
                return "PAUSED";
            case AFTER:
                return "AFTER";
            case FINISHED:
            return "FINISHED";
            case DID_NOT_FINISH:
                return "DID_NOT_FINISH";
            case DISQUALIFIED:
                return "DISQUALIFIED";
            case DID_NOT_START:
                return "DID_NOT_START";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Inverse of stateToString, with exact and case-sensitive matching: "PAUSED" gives PAUSED and
     * round-trips, while "paused" throws IllegalArgumentException naming the value. A null string
     * throws NullPointerException from the string switch.
     */
    public static final ParticipantState stateFromString(ParticipantRepository participantRepository, String state) {
        switch (state) {
            case "BEFORE":
                return ParticipantState.BEFORE;
            case "FINISHED":
                return ParticipantState.FINISHED;
            case "AFTER":
                return ParticipantState.AFTER;
            case "DURING":
                return ParticipantState.DURING;
            case "PAUSED":
                return ParticipantState.PAUSED;
            case "DISQUALIFIED":
                return ParticipantState.DISQUALIFIED;
            case "DID_NOT_START":
                return ParticipantState.DID_NOT_START;
            case "DID_NOT_FINISH":
                return ParticipantState.DID_NOT_FINISH;
            case "RESUMED":
                return ParticipantState.RESUMED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + state);
        }
    }

    /**
     * Whatever converterLazy yields is cast to TypeConverters, so a value of any other type fails
     * here with ClassCastException.
     */
    public final static TypeConverters getConverter(ParticipantRepository $this$converter) {
        return (TypeConverters) $this$converter.converterLazy.getValue();
    }

    public final Object getParticipantById(long participantId, ResumableContinuation continuation) {
        // reading the pool makes sure the query class is initialised
        final TreeMap queryCache = RoomSqlQuery.POOL;
        RoomSqlQuery sqlQuery = RoomSqlQueryFactory.acquire(1, "SELECT * FROM participant WHERE id=?");
        // SQLite bind indexes start at 1, so index 1 fills the single ? in the id condition.
        sqlQuery.bindLong(1, participantId);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final ParticipantDetailViewModel callable = new ParticipantDetailViewModel(this, sqlQuery, 4);
        // The executor's return value goes back unchanged, so callers must handle
        // COROUTINE_SUSPENDED as well as a finished result.
        return RoomSqlQueryFactory.execute(this.database, cancellationSignal, callable, continuation);
    }

    public final Object insertParticipant(final Participant participant, ResumableContinuation resumableContinuation) {
        final DatabaseCallable databaseCallable = new DatabaseCallable(this, 23, participant);
        final RoomDatabase roomDatabase = this.database;
        final Object object;
        // Already inside an open transaction, the callable runs synchronously on the current
        // thread and the method completes with Unit without suspending.
        if (roomDatabase.isOpen() && roomDatabase.inTransaction()) {
            databaseCallable.call();
            object = Unit.INSTANCE;
        } else {
            // The transaction context is derived from the caller's context,
            // TransactionElementKey.KEY and the database. The callable is wrapped in a
            // CallableLambda for withContext, and this branch may suspend.
            object = CoroutineLauncher.withContext(StringBuilderFactory.createTransactionContext(resumableContinuation.getContext(), TransactionElementKey.KEY, roomDatabase), new CallableLambda(databaseCallable, null), resumableContinuation);
        }
        final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only the suspension marker passes through. Any other result is replaced by
        // Unit.INSTANCE, so callers never receive the callable's own return value.
        return (object == suspended) ? object : Unit.INSTANCE;
    }

}
