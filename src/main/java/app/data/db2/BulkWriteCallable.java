/*
 * Writes a list through one of two DAOs held by a WeatherConverters owner, inside the owner
 * database's c(), p() and l() calls, and returns Unit.INSTANCE; writeIndex picks the DAO.
 */
package app.data.db2;

import java.util.List;
import java.util.concurrent.Callable;

import J2.RoomDatabase;
import Yb.Unit;

public final class BulkWriteCallable implements Callable {
    /**
     * 0 sends the list to weatherAlertDao; every other value sends it to weatherDao.
     */
    public final int writeIndex;
    public final WeatherConverters owner;
    /**
     * Typed as Object and cast to Iterable at write time; the constructor accepts only a List, so
     * the cast holds.
     */
    public final Object values;

    public BulkWriteCallable(WeatherConverters weatherConverters, List list, int index) {
        this.writeIndex = index;
        this.owner = weatherConverters;
        this.values = list;
    }

    @Override
    public final Object call() {
        switch (this.writeIndex) {
            case 0:
                {
                    WeatherConverters owner = this.owner;
                    RoomDatabase database = (RoomDatabase) owner.database;
                    // c() runs before the write and l() runs in finally, so l() is reached even
                    // when o() throws; p() is reached only after o() returns normally.
                    database.c();
                    try {
                        owner.weatherAlertDao.o((Iterable) values);
                        database.p();
                    } finally {
                        database.l();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    WeatherConverters owner = this.owner;
                    RoomDatabase database = (RoomDatabase) owner.database;
                    database.c();
                    try {
                        owner.weatherDao.o((Iterable) values);
                        database.p();
                    } finally {
                        database.l();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
