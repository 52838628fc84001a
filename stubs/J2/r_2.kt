// Stand-in for the shrunk name of Room's InvalidationTracker: the published tracker over the
// database's tables, shadow tables and views.
package J2

import androidx.room.InvalidationTracker
import java.util.concurrent.Callable

class r_2(
    database: androidx.room.RoomDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg tableNames: String,
) : InvalidationTracker(database, shadowTablesMap, viewTables, *tableNames) {

    /** createLiveData: [callable]'s result, computed again whenever one of [tableNames] changes. */
    fun <T> b(tableNames: Array<String>, inTransaction: Boolean, callable: Callable<T>): A_2<T> =
        A_2(createLiveData(tableNames, inTransaction, Callable<T?> { callable.call() }))
}
