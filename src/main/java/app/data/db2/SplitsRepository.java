/*
 * Holds the database and the converterLazy value that ParticipantSplitsCallable casts to
 * TypeConverters to decode splits. It also holds an EntityInsertionAdapter, built with this
 * repository after both fields are set.
 */
package app.data.db2;

import Id.survey.CleanupStatement;
import Id.survey.EntityInsertionAdapter;
import lang.LazyValue;
import providers.LazyProvider;
import storage.RoomDatabase;
import utils.DateTimeUtils;

public final class SplitsRepository {
    public final LazyValue converterLazy;
    public final RoomDatabase database;
    public final EntityInsertionAdapter dao;

    public SplitsRepository(RoomDatabase database) {
        super();
        this.converterLazy = DateTimeUtils.lazy(new LazyProvider(database, 18));
        this.database = database;
        this.dao = new EntityInsertionAdapter(database, this, 26);
        new CleanupStatement(database, 22);
    }
}
