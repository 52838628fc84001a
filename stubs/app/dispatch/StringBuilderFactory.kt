// Stand-in for shrunk Room internals under the name the code calls: the query builder start of
// StringUtil and the transaction context of suspending DAO writes (createTransactionContext).
package app.dispatch

import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

object StringBuilderFactory {
    /** A builder that starts with [prefix], for a query whose IN list is appended next. */
    @JvmStatic
    fun create(prefix: String): StringBuilder = StringBuilder(prefix)

    /**
     * The context a transactional write of [database] runs in. A [context] that already carries
     * an element under [key] is inside a transaction and is kept, so the write joins it; otherwise
     * the write moves to the database's transaction executor, which runs one transaction at a
     * time on one thread.
     */
    @JvmStatic
    fun <E : CoroutineContext.Element> contextFor(
        context: CoroutineContext,
        key: CoroutineContext.Key<E>,
        database: RoomDatabase,
    ): CoroutineContext =
        if (context[key] != null) context else context + database.transactionExecutor.asCoroutineDispatcher()

    /** As [contextFor], for the DAOs that reach Room under its other shrunk names. */
    @JvmStatic
    fun <E : CoroutineContext.Element> createTransactionContext(
        context: CoroutineContext,
        key: CoroutineContext.Key<E>,
        database: RoomDatabase,
    ): CoroutineContext = contextFor(context, key, database)
}
