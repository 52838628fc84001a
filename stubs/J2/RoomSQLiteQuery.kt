// Stand-in for Room's pooled, bindable query (RoomSQLiteQuery) as Java DAOs name it: the pool is
// RoomSQLiteQuery.queryPool and the queries J2.h_2.a hands out are of this type.
package J2

abstract class RoomSQLiteQuery(query: androidx.room.RoomSQLiteQuery) : room.RoomSqlQuery(query) {
    /** release: returns the query to the pool. */
    fun g() = release()
}
