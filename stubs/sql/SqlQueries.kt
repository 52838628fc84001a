// Stand-in for the static of Room that takes a pooled query (RoomSQLiteQuery.acquire), under the
// name the code calls in this package.
package sql

import room.RoomSqlQuery
import room.RoomSqlQueryFactory

object SqlQueries {
    /** A pooled query for [sql] with room for [argCount] bound arguments. */
    @JvmStatic
    fun acquire(argCount: Int, sql: String): RoomSqlQuery = RoomSqlQueryFactory.acquire(argCount, sql)
}
