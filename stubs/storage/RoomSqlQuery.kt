// Stand-in for Room's pooled, bindable query under the name the code calls in this package; the
// pool is Room's own.
package storage

import androidx.room.RoomSQLiteQuery
import java.util.TreeMap

class RoomSqlQuery(query: RoomSQLiteQuery) : room.RoomSqlQuery(query) {
    companion object {
        /** Room's pool of released queries, keyed by capacity. */
        @JvmField
        val POOL: TreeMap<Int, RoomSQLiteQuery> = RoomSQLiteQuery.queryPool
    }
}
