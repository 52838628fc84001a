// Stand-in for Room's pooled, bindable query (RoomSQLiteQuery) under the name the code calls. The
// published RoomSQLiteQuery and its pool do the work; release() returns it to the pool.
package room

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.TreeMap

open class RoomSqlQuery(private val query: RoomSQLiteQuery) :
    SupportSQLiteQuery by query, SupportSQLiteProgram by query {

    fun release() = query.release()

    companion object {
        /** Room's pool of released queries, keyed by capacity. */
        @JvmField
        val queryPool: TreeMap<Int, RoomSQLiteQuery> = RoomSQLiteQuery.queryPool
    }
}
