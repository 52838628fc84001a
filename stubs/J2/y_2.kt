// Stand-in for Room's pooled query under its shrunk name; g() hands it back to the pool.
package J2

import androidx.room.RoomSQLiteQuery

class y_2(query: RoomSQLiteQuery) : J2.RoomSQLiteQuery(query) {
    fun g() = release()
}
