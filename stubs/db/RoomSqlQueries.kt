// Stand-in for the static of Room that takes a pooled query (RoomSQLiteQuery.acquire), under the
// name the code calls in this package.
package db

import androidx.room.RoomSQLiteQuery

object RoomSqlQueries {
    /** A pooled query for [sql] with room for [argCount] bound arguments. */
    @JvmStatic
    fun acquire(argCount: Int, sql: String): RoomSqlQuery = RoomSqlQuery(RoomSQLiteQuery.acquire(sql, argCount))
}
