/*
 * Holds the overlay write objects built over one Room database, and converts DynamicOverlayType
 * values to and from their stored text. The inserter and the combined helper are the two write
 * paths that EventInsertTask chooses between. cleanupStatement is the statement that
 * StatementRunner kind 0 executes with an id.
 */
package app.data.db2;

import com.google.android.gms.internal.measurement.K1_2;

import kotlin.NoWhenBranchMatchedException;

import db.support.TypeConverters;
import core.LazyValue;
import providers.LazyProvider;
import androidx.room.RoomDatabase;
import util.DateTimeUtils;

import Id.survey.CleanupStatement;
import Id.survey.EntityWriteAdapter;
import Id.survey.EntityDeleteAdapter;

import nu.veldezo.event_core.data.model.DynamicOverlayType;

public final class OverlayDao2 {
    public final LazyValue lazyCache;
    public final LazyValue lazyOverlayHelper;
    public final RoomDatabase database;
    public final EntityInserter inserter;
    public final CleanupStatement cleanupStatement;
    public final K1_2 helper;

    public OverlayDao2(RoomDatabase database) {
        super();
        this.lazyCache = DateTimeUtils.lazy(new LazyProvider(database, 4));
        this.lazyOverlayHelper = DateTimeUtils.lazy(new LazyProvider(database, 5));
        this.database = database;
        this.inserter = new EntityInserter(database, this, 0);
        new EntityWriteAdapter(database, 4);
        this.cleanupStatement = new CleanupStatement(database, 8);
        new CleanupStatement(database, 9);
        // EventInsertTask's default kind uses this helper for its insert-with-fallback write,
        // pairing the inserter of kind 1 with the delete adapter.
        this.helper = new K1_2(new EntityInserter(database, this, 1), 19, new EntityDeleteAdapter(database, this, 10));
    }

    public static String overlayTypeToString(OverlayDao2 dao, DynamicOverlayType overlayType) {
        dao.getClass();
        // Each constant maps to its own name, so the result reads back unchanged through
        // stringToOverlayType. A null overlayType throws NullPointerException from the switch, and
        // any constant other than the two listed throws NoWhenBranchMatchedException.
        switch (overlayType) {
            case TRACX:
                return "TRACX";
            case JUICHMOMENT:
                return "JUICHMOMENT";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Accepts only the exact texts "TRACX" and "JUICHMOMENT"; any other text throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static DynamicOverlayType stringToOverlayType(OverlayDao2 dao, String value) {
        dao.getClass();
        if (value.equals("TRACX")) {
            return DynamicOverlayType.TRACX;
        }
        if (value.equals("JUICHMOMENT")) {
            return DynamicOverlayType.JUICHMOMENT;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
    }

    public static TypeConverters getLazyHelper(OverlayDao2 dao) {
        return (TypeConverters) dao.lazyCache.getValue();
    }
}
