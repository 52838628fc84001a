/*
 * Holds what weather storage needs from one RoomDatabase: a converter$delegate from a LazyProvider
 * built with 2, and a DaoInsertAdapter built with this DAO and 15.
 */
package app.data.db2;

import Id.survey.CleanupStatement;
import adapters.DaoInsertAdapter;
import providers.LazyProvider;
import J2.RoomDatabase;

public final class WeatherDao {
    public final Yb.m_2 converter$delegate;
    public final RoomDatabase __db;
    public final DaoInsertAdapter __insertAdapterOfWeather;

    public WeatherDao(RoomDatabase roomDatabase) {
        this.converter$delegate = N4.e_2.S(new LazyProvider(roomDatabase, 2));
        this.__db = roomDatabase;
        this.__insertAdapterOfWeather = new DaoInsertAdapter(roomDatabase, this, 15);
        new CleanupStatement(roomDatabase, 6);
    }
}
