// Stand-in for the shrunk name of Room's InvalidationTracker: the published tracker over the
// database's tables, shadow tables and views.
package J2

import androidx.room.InvalidationTracker

class r_2(
    database: androidx.room.RoomDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg tableNames: String,
) : InvalidationTracker(database, shadowTablesMap, viewTables, *tableNames)
