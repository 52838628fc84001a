// Stand-in for the static helpers of Room that take a pooled query and run a DAO read from a
// coroutine, under the name the code calls in this package; room.RoomSqlQueryFactory does the work.
package storage

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

object RoomSqlQueryFactory {
    /** A pooled query for [sql] with room for [argCount] bound arguments. */
    @JvmStatic
    fun acquire(argCount: Int, sql: String): RoomSqlQuery = RoomSqlQuery(RoomSQLiteQuery.acquire(sql, argCount))

    @JvmStatic
    suspend fun <R> execute(database: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        room.RoomSqlQueryFactory.execute(database, signal, callable)
}
