/*
 * Holds what article storage needs from one RoomDatabase: the database itself, a DaoInsertAdapter
 * tied to this DAO, a CleanupStatement and a converter$delegate built from a LazyProvider, all
 * created once in the constructor.
 */
package app.data.db2;

import Id.survey.CleanupStatement;
import adapters.DaoInsertAdapter;
import providers.LazyProvider;
import J2.RoomDatabase;

public final class ArticleDao {
    public final CleanupStatement deleteAdapter;
    public final Yb.m_2 converter$delegate;
    public final RoomDatabase __db;
    public final DaoInsertAdapter __insertAdapterOfArticle;

    public ArticleDao(RoomDatabase roomDatabase) {
        this.converter$delegate = N4.e_2.S(new LazyProvider(roomDatabase, 3));
        this.__db = roomDatabase;
        this.__insertAdapterOfArticle = new DaoInsertAdapter(roomDatabase, this, 16);
        this.deleteAdapter = new CleanupStatement(roomDatabase, 7);
    }
}
