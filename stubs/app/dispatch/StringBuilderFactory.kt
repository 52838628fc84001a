// Stand-in for shrunk Room internals under the name the code calls: the query builder start of
// StringUtil, the transaction context of suspending DAO writes (createTransactionContext) and the
// helpers R8 moved here from generated schema delegates and joining helpers (SQL batches, delimited appends, expected column maps,
// validation messages, the drop callback walk).
package app.dispatch

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import schema.Column
import schema.ForeignKey
import schema.TableInfo
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

object StringBuilderFactory {
    /** A builder that starts with [prefix], for a query whose IN list is appended next. */
    @JvmStatic
    fun create(prefix: String): StringBuilder = StringBuilder(prefix)

    /** Appends [value] then [suffix] to [builder] and returns the whole text, as a toString ends. */
    @JvmStatic
    fun build(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** Appends [value] then [suffix] to [builder] and returns the whole text, as a toString ends. */
    @JvmStatic
    fun appendAndBuild(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    /**
     * Appends [value] to [builder], after [delimiter] when the builder already holds text, and
     * returns the whole text.
     */
    @JvmStatic
    fun append(builder: StringBuilder, value: String?, delimiter: Char): String {
        if (builder.isNotEmpty()) builder.append(delimiter)
        return builder.append(value).toString()
    }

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

    /** Runs each statement of [sql] on [db], in order. */
    @JvmStatic
    fun execAll(db: SupportSQLiteDatabase, vararg sql: String) {
        for (statement in sql) db.execSQL(statement)
    }

    /**
     * Puts the last expected [column] under [name] into [columns] and returns the set for the
     * table's foreign keys, sized for the [foreignKeyCount] the caller adds next.
     */
    @JvmStatic
    fun putColumnAndCreateSet(
        columns: HashMap<String, Column>,
        name: String,
        column: Column,
        foreignKeyCount: Int,
    ): HashSet<ForeignKey> {
        columns[name] = column
        return HashSet(foreignKeyCount)
    }

    /** The validation message: the table and model, then the expected and found shapes. */
    @JvmStatic
    fun concat(table: String, expected: TableInfo, foundLabel: String, found: TableInfo?): String =
        table + expected + foundLabel + found

    /**
     * The error for the next of the database's registered callbacks when tables are dropped: the
     * app registers none, so a callback there is not one the delegate can notify.
     */
    @JvmStatic
    fun callbackError(callbacks: Iterator<*>): IllegalStateException =
        IllegalStateException("Unexpected database callback on dropping tables: ${callbacks.next()}")
}
