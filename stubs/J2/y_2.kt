// Stand-in for Room's pooled query under its shrunk name; g() (of J2.RoomSQLiteQuery) hands it back
// to the pool.
package J2

import androidx.room.RoomSQLiteQuery

class y_2(query: RoomSQLiteQuery) : J2.RoomSQLiteQuery(query) {
    /** bindNull. */
    fun O(index: Int) = bindNull(index)

    /** bindString. */
    fun n(index: Int, value: String) = bindString(index, value)

    /** bindLong. */
    fun y(index: Int, value: Long) = bindLong(index, value)
}
