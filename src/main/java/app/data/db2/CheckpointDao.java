/*
 * Keeps one Room database together with a lazily built helper, an insertion adapter and a cleanup
 * statement, all created from that same database in the constructor. The class declares no query
 * methods of its own.
 */
package app.data.db2;

import Id.survey.CleanupStatement;
import Id.survey.EntityInsertionAdapter;
import core.LazyValue;
import providers.LazyProvider;
import androidx.room.RoomDatabase;
import util.DateTimeUtils;

public final class CheckpointDao {
    public final LazyValue lazyHelper;
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final CleanupStatement cleanupStatement;

    public CheckpointDao(RoomDatabase database) {
        super();
        this.lazyHelper = DateTimeUtils.lazy(new LazyProvider(database, 13));
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database, this, 22);
        this.cleanupStatement = new CleanupStatement(database, 17);
    }

}
