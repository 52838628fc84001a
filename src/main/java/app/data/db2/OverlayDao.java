/*
 * Holds what overlay storage needs from one RoomDatabase: a converter$delegate from a LazyProvider
 * built with 27, and a CacheInsertAdapter tied to this DAO.
 */
package app.data.db2;

import providers.LazyProvider;
import J2.RoomDatabase;

public final class OverlayDao {
    public final Yb.m_2 converter$delegate;
    public final RoomDatabase __db;
    public final CacheInsertAdapter __insertAdapterOfOverlay;

    public OverlayDao(RoomDatabase roomDatabase) {
        this.converter$delegate = N4.e_2.S(new LazyProvider(roomDatabase, 27));
        this.__db = roomDatabase;
        this.__insertAdapterOfOverlay = new CacheInsertAdapter(roomDatabase, this, 5);
        new ClearTableQuery(roomDatabase, 3);
    }
}
