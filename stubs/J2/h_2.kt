// Stand-in for the shrunk static of Room that takes a pooled query (RoomSQLiteQuery.acquire), under
// the name the code calls; the query comes back as J2.y_2, whose g() returns it to the pool.
package J2

import androidx.room.RoomSQLiteQuery

object h_2 {
    /** A pooled query for [sql] with room for [argCount] bound arguments. */
    @JvmStatic
    fun a(argCount: Int, sql: String): y_2 = y_2(RoomSQLiteQuery.acquire(sql, argCount))
}
