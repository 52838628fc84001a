/*
 * Reads and writes the single cached favourite-events row through Room. getFavouriteEvents builds
 * a one-shot query and wraps it in a FavouriteEventQuery of the self-releasing kind. It then hands
 * that query to execute together with a fresh cancellation signal. saveFavouriteEvents wraps the
 * entity in a DatabaseCallable and either runs it at once or runs it through a coroutine context
 * tied to the database.
 */
package app.data.db2;

import android.os.CancellationSignal;

import java.util.TreeMap;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import Id.survey.CleanupStatement;
import Id.survey.DatabaseCallable;
import Id.survey.EntityInsertionAdapter;
import core.LazyValue;
import core.Unit;
import providers.LazyProvider;
import room.CallableBlock;
import androidx.room.RoomDatabase;
import room.RoomSqlQuery;
import room.RoomSqlQueryFactory;
import room.TransactionKey;
import util.DateTimeUtils;

import app.coroutine2.CoroutineLauncher;
import app.coroutines.internal.ResumableContinuation;
import app.dispatch.StringBuilderFactory;
import app.event.ui.EventCategoryEntity;

public final class FavouriteEventsDao {
    public final LazyValue lazyHelper;
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;

    public FavouriteEventsDao(RoomDatabase database) {
        super();
        this.lazyHelper = DateTimeUtils.lazy(new LazyProvider(database, 9));
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database, this, 19);
        new CleanupStatement(database, 12);
    }

    public final Object getFavouriteEvents(ResumableContinuation continuation) {
        TreeMap queryCache = RoomSqlQuery.queryPool;
        // Binds zero arguments, and LIMIT 1 means at most one row comes back; with an empty table
        // the read yields null.
        RoomSqlQuery query = RoomSqlQueryFactory.acquire(0, "SELECT * FROM favourite_events_cache LIMIT 1");
        CancellationSignal signal = new CancellationSignal();
        FavouriteEventQuery favouriteQuery = new FavouriteEventQuery(this, query, 1);
        return RoomSqlQueryFactory.execute(database, signal, favouriteQuery, continuation);
    }

    public final Object saveFavouriteEvents(EventCategoryEntity entity, ResumableContinuation continuation) {
        DatabaseCallable callable = new DatabaseCallable(this, 14, entity);
        RoomDatabase database = this.database;
        Object result;
        // Run directly when already inside an open transaction, otherwise switch context
        if (database.isOpen() && database.inTransaction()) {
            callable.call();
            result = Unit.INSTANCE;
        } else {
            // Outside a transaction the write runs through runInContext, in a context built from
            // the caller's context, the transaction key and this database, and this call may
            // suspend.
            result = CoroutineLauncher.runInContext(StringBuilderFactory.contextFor(continuation.getContext(), TransactionKey.INSTANCE, database), new CallableBlock(callable, null), continuation);
        }
        // Returns COROUTINE_SUSPENDED unchanged so the caller suspends; any other outcome of
        // either path is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
