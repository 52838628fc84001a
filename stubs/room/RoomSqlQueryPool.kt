// Stand-in for the static of Room that takes a pooled query (RoomSQLiteQuery.acquire), under the
// name the chat message DAO calls.
package room

import androidx.room.RoomSQLiteQuery

object RoomSqlQueryPool {
    /** A pooled query for [sql] with room for [argCount] bound arguments. */
    @JvmStatic
    fun acquire(argCount: Int, sql: String): RoomSqlQuery = RoomSqlQuery(RoomSQLiteQuery.acquire(sql, argCount))
}
