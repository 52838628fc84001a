/*
 * Holds a Room database with a lazily built helper, an insertion adapter and two cleanup
 * statements. One of them, deleteStatement, is what SessionUpdateTask executes with a session id
 * and a timestamp.
 */
package app.data.db2;

import Id.survey.CleanupStatement;
import Id.survey.EntityInsertionAdapter;
import core.LazyValue;
import providers.LazyProvider;
import androidx.room.RoomDatabase;
import util.DateTimeUtils;
import nu.veldezo.event_core.data.model.LivePassing;

public final class TrackPointDao {
    public final LazyValue lazyHelper;
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final CleanupStatement deleteStatement;
    public final CleanupStatement clearStatement;

    public TrackPointDao(RoomDatabase database) {
        super();
        this.lazyHelper = DateTimeUtils.lazy(new LazyProvider(database, 12));
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database, this, 21);
        this.deleteStatement = new CleanupStatement(database, 15);
        this.clearStatement = new CleanupStatement(database, 16);
    }

    /** Stores [passing] as the latest live passing of its chip in its race, on the database's query executor. */
    public void insert(LivePassing passing) {
        // Builds a new adapter of kind 18 on each call instead of reusing insertAdapter. The write
        // then runs on Room's query executor, so insert may return before the row is stored.
        EntityInsertionAdapter adapter = new EntityInsertionAdapter(database, this, 18);
        database.getQueryExecutor().execute(() -> adapter.insert(passing));
    }

}
