/*
 * Supplies one of four fixed DELETE statements to its SharedSQLiteStatement base, chosen by the
 * index given at construction.
 */
package app.data.db2;

import J2.RoomDatabase;
import J2.SharedSQLiteStatement;

public final class ClearTableQuery extends SharedSQLiteStatement {
    public final int queryIndex;

    public ClearTableQuery(RoomDatabase roomDatabase, int index) {
        super(roomDatabase);
        this.queryIndex = index;
    }

    @Override
    public final String c() {
        switch (this.queryIndex) {
            case 0:
                return "DELETE FROM ranking WHERE race_id=?";
            case 1:
                return "DELETE FROM sponsor_category";
            case 2:
                return "DELETE FROM timeline";
            // Any index other than 0, 1 or 2 lands here; this statement and case 0 each carry one
            // ? placeholder, which the caller must bind.
            default:
                return "DELETE FROM timetable_cache WHERE raceId=?";
        }
    }
}
