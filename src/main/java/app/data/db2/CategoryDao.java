/*
 * Holds what the sponsor_category data needs from one RoomDatabase: a converter$delegate, a
 * CacheInsertAdapter tied to this DAO, and clearQuery, which runs DELETE FROM sponsor_category
 * with no parameters.
 */
package app.data.db2;

import providers.LazyProvider;
import J2.RoomDatabase;

public final class CategoryDao {
    public final ClearTableQuery clearQuery;
    public final Yb.m_2 converter$delegate;
    public final RoomDatabase __db;
    public final CacheInsertAdapter __insertAdapterOfCategory;

    public CategoryDao(RoomDatabase database) {
        this.converter$delegate = N4.e_2.S(new LazyProvider(database, 25));
        this.__db = database;
        this.__insertAdapterOfCategory = new CacheInsertAdapter(database, this, 3);
        this.clearQuery = new ClearTableQuery(database, 1);
    }
}
