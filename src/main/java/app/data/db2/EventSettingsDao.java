/*
 * Stores and removes event settings through one RoomDatabase. Each suspend method builds a
 * callable and either calls it at once or passes it, wrapped in a J2.f_2, to ud.y_2.K with a
 * context made from the continuation's context and the database. The method returns
 * COROUTINE_SUSPENDED when that call does, and Unit otherwise. EventSettingsLoader reads
 * converter$delegate to turn stored text back into EventSettings.
 */
package app.data.db2;

import Id.survey.CleanupStatement;
import adapters.DaoInsertAdapter;
import adapters.EntityWriteCallable;
import providers.LazyProvider;
import tasks.IndexedCallable;
import J2.RoomDatabase;
import kotlin.Unit;
import app.event.ui.AnonymousSettings;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EventSettingsDao {
    public final CleanupStatement deleteAdapter;
    public final Yb.m_2 converter$delegate;
    public final RoomDatabase __db;
    public final DaoInsertAdapter __insertAdapterOfEventSettings;

    public EventSettingsDao(RoomDatabase roomDatabase) {
        this.converter$delegate = N4.e_2.S(new LazyProvider(roomDatabase, 1));
        this.__db = roomDatabase;
        this.__insertAdapterOfEventSettings = new DaoInsertAdapter(roomDatabase, this, 14);
        this.deleteAdapter = new CleanupStatement(roomDatabase, 5);
    }

    /**
     * Wraps the settings in an EntityWriteCallable built with this DAO and 4. The result is Unit
     * whether the callable ran inline or the deferred call completed without suspending.
     */
    public final Object upsertSettings(AnonymousSettings anonymousSettings, ec.j_2 continuation) {
        EntityWriteCallable callable = new EntityWriteCallable(this, 4, anonymousSettings);
        RoomDatabase database = __db;
        boolean isOpen = database.isOpen();
        Unit unit = Unit.INSTANCE;
        Object result;
        // Runs inline when already inside a transaction, otherwise on the transaction context.
        if (isOpen && database.inTransaction()) {
            callable.call();
            result = unit;
        } else {
            result = ud.y_2.K(A0.n_2.w(continuation.getContext(), J2.D_2.a, database), new J2.f_2(callable, null), continuation);
        }
        // Passing the marker back unchanged tells the Kotlin caller to suspend; completion then
        // arrives through the continuation.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    /**
     * Uses the same dispatch as upsertSettings, but the work is an IndexedCallable built with 4
     * and this DAO, with no settings argument.
     */
    public final Object deleteSettings(ec.j_2 continuation) {
        IndexedCallable callable = new IndexedCallable(4, this);
        RoomDatabase database = __db;
        boolean isOpen = database.isOpen();
        Unit unit = Unit.INSTANCE;
        Object result;
        if (isOpen && database.inTransaction()) {
            callable.call();
            result = unit;
        } else {
            result = ud.y_2.K(A0.n_2.w(continuation.getContext(), J2.D_2.a, database), new J2.f_2(callable, null), continuation);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }
}
