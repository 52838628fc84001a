/*
 * Holds what sponsor storage needs from one RoomDatabase: a converter$delegate from a LazyProvider
 * built with 23, and a CacheInsertAdapter tied to this DAO.
 */
package app.data.db2;

import Id.survey.CleanupStatement;
import providers.LazyProvider;
import J2.RoomDatabase;

public final class SponsorDao {
    public final Yb.m_2 converter$delegate;
    public final RoomDatabase __db;
    public final CacheInsertAdapter __insertAdapterOfSponsor;

    public SponsorDao(RoomDatabase roomDatabase) {
        this.converter$delegate = N4.e_2.S(new LazyProvider(roomDatabase, 23));
        this.__db = roomDatabase;
        this.__insertAdapterOfSponsor = new CacheInsertAdapter(roomDatabase, this, 0);
        new CleanupStatement(roomDatabase, 26);
        new CleanupStatement(roomDatabase, 27);
    }
}
