/*
 * Holds what timeline articles need from one RoomDatabase: a converter$delegate, a
 * CacheInsertAdapter tied to this DAO, and a CleanupStatement built with 28 and kept as
 * deleteAdapter.
 */
package app.data.db2;

import Id.survey.CleanupStatement;
import providers.LazyProvider;
import J2.RoomDatabase;

public final class TimelineDao {
    public final CleanupStatement deleteAdapter;
    public final Yb.m_2 converter$delegate;
    public final RoomDatabase __db;
    public final CacheInsertAdapter __insertAdapterOfTimelineArticle;

    public TimelineDao(RoomDatabase roomDatabase) {
        this.converter$delegate = N4.e_2.S(new LazyProvider(roomDatabase, 24));
        this.__db = roomDatabase;
        this.__insertAdapterOfTimelineArticle = new CacheInsertAdapter(roomDatabase, this, 1);
        this.deleteAdapter = new CleanupStatement(roomDatabase, 28);
    }
}
