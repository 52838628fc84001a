/*
 * Holds a RoomDatabase with two lazy values, an EntityInsertionAdapter and a CleanupStatement.
 * Each lazy value gets its own LazyProvider over the same database. The adapter receives this only
 * after both lazy values and database are assigned, while cleanupStatement is still unset.
 */
package app.data.db2;

import Id.survey.CleanupStatement;
import Id.survey.EntityInsertionAdapter;
import lang.LazyValue;
import providers.LazyProvider;
import androidx.room.RoomDatabase;
import utils.DateTimeUtils;

public final class TimingRepository {
    public final LazyValue lazyValue;
    public final LazyValue secondLazy;
    public final RoomDatabase database;
    public final EntityInsertionAdapter dao;
    public final CleanupStatement cleanupStatement;

    public TimingRepository(RoomDatabase database) {
        super();
        this.lazyValue = DateTimeUtils.lazy(new LazyProvider(database, 20));
        this.secondLazy = DateTimeUtils.lazy(new LazyProvider(database, 21));
        this.database = database;
        this.dao = new EntityInsertionAdapter(database, this, 28);
        this.cleanupStatement = new CleanupStatement(database, 24);
    }
}
