/*
 * Holds what timing data needs from one RoomDatabase: a converter$delegate, a CacheInsertAdapter
 * tied to this DAO, and clearQuery, which runs DELETE FROM timeline with no parameters.
 */
package app.data.db2;

import providers.LazyProvider;
import J2.RoomDatabase;

public final class TimingDao {
    public final ClearTableQuery clearQuery;
    public final Yb.m_2 converter$delegate;
    public final RoomDatabase __db;
    public final CacheInsertAdapter __insertAdapterOfTiming;

    public TimingDao(RoomDatabase database) {
        this.converter$delegate = N4.e_2.S(new LazyProvider(database, 26));
        this.__db = database;
        this.__insertAdapterOfTiming = new CacheInsertAdapter(database, this, 4);
        this.clearQuery = new ClearTableQuery(database, 2);
    }
}
