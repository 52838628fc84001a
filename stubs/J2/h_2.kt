// Stand-in for the shrunk statics of Room that take a pooled query (RoomSQLiteQuery.acquire) and run
// a DAO read from a compiled suspend method (CoroutinesRoom.execute with a cancellation signal),
// under the name the code calls; the query comes back as J2.y_2, whose g() returns it to the pool.
package J2

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object h_2 {
    /** A pooled query for [sql] with room for [argCount] bound arguments. */
    @JvmStatic
    fun a(argCount: Int, sql: String): y_2 = y_2(RoomSQLiteQuery.acquire(sql, argCount))

    /**
     * Runs [callable] as room.RoomSqlQueryFactory.execute does, for a compiled suspend method:
     * the result at once, or COROUTINE_SUSPENDED when [continuation] is resumed later.
     */
    @JvmStatic
    fun c(database: androidx.room.RoomDatabase, signal: CancellationSignal, callable: Callable<*>, continuation: ec.c_2): Any? {
        val read: suspend () -> Any? = { room.RoomSqlQueryFactory.execute(database, signal, callable) }
        return read.startCoroutineUninterceptedOrReturn(continuation)
    }
}
