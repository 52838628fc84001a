/*
 * Holds a Room database with two lazily built values from providers 6 and 7, plus an insertion
 * adapter created with this DAO. It declares no query methods of its own.
 */
package app.data.db2;

import Id.survey.CleanupStatement;
import Id.survey.EntityInsertionAdapter;
import core.LazyValue;
import providers.LazyProvider;
import androidx.room.RoomDatabase;
import util.DateTimeUtils;

public final class GpsSessionDao {
    public final LazyValue lazyHelper;
    public final LazyValue lazyCache;
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;

    public GpsSessionDao(RoomDatabase database) {
        super();
        this.lazyHelper = DateTimeUtils.lazy(new LazyProvider(database, 6));
        this.lazyCache = DateTimeUtils.lazy(new LazyProvider(database, 7));
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database, this, 17);
        new CleanupStatement(database, 10);
    }

}
