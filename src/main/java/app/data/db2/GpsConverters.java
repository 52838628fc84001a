/*
 * Converts stored text to GPS session states and tracking types, and saves GPS session timeline
 * entities through Room. Each of the two string readers accepts only the exact constant names it
 * lists and throws IllegalArgumentException for anything else. saveGpsSession follows the same
 * pattern as the favourite-events save. It runs the write at once when an open transaction is
 * active on the current thread; otherwise it hands the write to a transaction-bound coroutine
 * context.
 */
package app.data.db2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.GpsSessionState;
import nu.veldezo.event_core.gps_tracking.GpsTrackingService;

import Id.survey.CleanupStatement;
import Id.survey.DatabaseCallable;
import core.LazyValue;
import core.Unit;
import providers.LazyProvider;
import room.CallableBlock;
import androidx.room.RoomDatabase;
import room.TransactionKey;
import util.DateTimeUtils;

import app.coroutine2.CoroutineLauncher;
import app.coroutines.internal.ResumableContinuation;
import app.dispatch.StringBuilderFactory;
import app.event.ui.EventTimelineEntity;

public final class GpsConverters implements EventCacheApi {
    public final LazyValue lazyHelper;
    public final RoomDatabase database;
    public final GpsSessionInsertAdapter sessionHelper;
    public final CleanupStatement cleanupStatement;

    public GpsConverters(RoomDatabase database) {
        super();
        this.lazyHelper = DateTimeUtils.lazy(new LazyProvider(database, 10));
        this.database = database;
        this.sessionHelper = new GpsSessionInsertAdapter(database, this);
        this.cleanupStatement = new CleanupStatement(database, 13);
    }

    public static GpsSessionState stringToGpsSessionState(GpsConverters converters, String value) {
        // Throws NullPointerException when converters is null; the instance is otherwise not read.
        converters.getClass();
        // Matching is exact and case-sensitive, so "Started" maps to Started while "started"
        // throws. A null value throws NullPointerException from equals.
        if (value.equals("Started")) {
            return GpsSessionState.Started;
        }
        if (value.equals("Paused")) {
            return GpsSessionState.Paused;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
    }

    public static GpsTrackingService.Type stringToTrackingType(GpsConverters converters, String value) {
        converters.getClass();
        // Uses the same exact matching: "DISTANCE" gives DISTANCE, while "Distance" throws with a
        // message ending in "unknown value: Distance".
        if (value.equals("DISTANCE")) {
            return GpsTrackingService.Type.DISTANCE;
        }
        if (value.equals("TIMELINE")) {
            return GpsTrackingService.Type.TIMELINE;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
    }

    public final Object saveGpsSession(EventTimelineEntity entity, ResumableContinuation continuation) {
        DatabaseCallable callable = new DatabaseCallable(this, 15, entity);
        RoomDatabase database = this.database;
        Object result;
        // Inside an open transaction the callable runs on the current thread, so the write joins
        // that transaction.
        if (database.isOpen() && database.inTransaction()) {
            callable.call();
            result = Unit.INSTANCE;
        } else {
            result = CoroutineLauncher.runInContext(StringBuilderFactory.contextFor(continuation.getContext(), TransactionKey.INSTANCE, database), new CallableBlock(callable, null), continuation);
        }
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
