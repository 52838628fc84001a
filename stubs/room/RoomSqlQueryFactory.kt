// Stand-in for the static helpers of Room that take a pooled query (RoomSQLiteQuery.acquire) and
// run a DAO read from a coroutine (CoroutinesRoom.execute with a cancellation signal).
package room

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.Callable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object RoomSqlQueryFactory {
    /** A pooled query for [sql] with room for [argCount] bound arguments. */
    @JvmStatic
    fun acquire(argCount: Int, sql: String): RoomSqlQuery = RoomSqlQuery(RoomSQLiteQuery.acquire(sql, argCount))

    /**
     * Runs [callable] at once when the database is open and this thread holds a transaction;
     * otherwise on the query dispatcher (or the caller's dispatcher inside a transaction).
     * Cancelling the caller cancels the signal, which aborts a running SQLite query.
     */
    @JvmStatic
    @OptIn(DelicateCoroutinesApi::class)
    suspend fun <R> execute(database: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R {
        if (database.isOpenInternal && database.inTransaction()) {
            return callable.call()
        }
        val caller = coroutineContext
        val context: CoroutineContext = caller[J2.D_2.a]?.let { caller[ContinuationInterceptor] }
            ?: database.backingFieldMap.getOrPut("QueryDispatcher") {
                database.queryExecutor.asCoroutineDispatcher()
            } as CoroutineContext
        return suspendCancellableCoroutine { continuation ->
            val job = GlobalScope.launch(context) {
                try {
                    continuation.resume(callable.call())
                } catch (exception: Throwable) {
                    continuation.resumeWithException(exception)
                }
            }
            continuation.invokeOnCancellation {
                signal.cancel()
                job.cancel()
            }
        }
    }
}
