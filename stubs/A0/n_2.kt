// Stand-in for the shrunk helper of Room's coroutine support that picks the context a write runs
// in: the caller's own dispatcher when it already runs inside a transaction, otherwise the
// database's transaction dispatcher (cached on the database as Room caches it).
package A0

import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

object n_2 {
    @JvmStatic
    fun w(
        context: CoroutineContext,
        key: CoroutineContext.Key<CoroutineContext.Element>,
        database: RoomDatabase,
    ): CoroutineContext {
        if (context[key] != null) {
            context[ContinuationInterceptor]?.let { return it }
        }
        return database.backingFieldMap.getOrPut("TransactionDispatcher") {
            database.transactionExecutor.asCoroutineDispatcher()
        } as CoroutineContext
    }
}
