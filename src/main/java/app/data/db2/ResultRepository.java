/*
 * Holds a RoomDatabase with a lazily provided value, an EntityInsertionAdapter built around this
 * repository, and a CleanupStatement. All four final fields are set once in the constructor, and
 * the adapter receives this after lazyValue and database are assigned.
 */
package app.data.db2;

import Id.survey.CleanupStatement;
import Id.survey.EntityInsertionAdapter;
import lang.LazyValue;
import providers.LazyProvider;
import storage.RoomDatabase;
import utils.DateTimeUtils;

public final class ResultRepository {
    public final LazyValue lazyValue;
    public final RoomDatabase database;
    public final EntityInsertionAdapter dao;
    public final CleanupStatement cleanupStatement;

    public ResultRepository(RoomDatabase database) {
        super();
        this.lazyValue = DateTimeUtils.lazy(new LazyProvider(database, 19));
        this.database = database;
        this.dao = new EntityInsertionAdapter(database, this, 27);
        this.cleanupStatement = new CleanupStatement(database, 23);
    }
}
