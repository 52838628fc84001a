/*
 * Holds a RoomDatabase, a lazily provided value and an EntityInsertionAdapter built with this
 * repository. The adapter gets this after lazyValue and database are assigned, and a
 * CleanupStatement is also constructed.
 */
package app.data.db2;

import Id.survey.CleanupStatement;
import Id.survey.EntityInsertionAdapter;
import lang.LazyValue;
import providers.LazyProvider;
import androidx.room.RoomDatabase;
import utils.DateTimeUtils;

public final class RaceRepository {
    public final LazyValue lazyValue;
    public final RoomDatabase database;
    public final EntityInsertionAdapter dao;

    public RaceRepository(RoomDatabase database) {
        super();
        this.lazyValue = DateTimeUtils.lazy(new LazyProvider(database, 16));
        this.database = database;
        this.dao = new EntityInsertionAdapter(database, this, 24);
        new CleanupStatement(database, 20);
    }
}
