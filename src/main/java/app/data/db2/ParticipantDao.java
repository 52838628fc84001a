/*
 * Keeps one Room database together with a lazily built helper from provider 8 and an insertion
 * adapter created with this DAO. The class declares no query methods of its own.
 */
package app.data.db2;

import Id.survey.CleanupStatement;
import Id.survey.EntityInsertionAdapter;
import core.LazyValue;
import providers.LazyProvider;
import androidx.room.RoomDatabase;
import util.DateTimeUtils;

public final class ParticipantDao {
    public final LazyValue lazyHelper;
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;

    public ParticipantDao(RoomDatabase database) {
        super();
        this.lazyHelper = DateTimeUtils.lazy(new LazyProvider(database, 8));
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database, this, 18);
        new CleanupStatement(database, 11);
    }

}
