// Stand-in for the shrunk name of Room's database base class: the app's Room databases extend it
// and every DAO is handed one of them. The published androidx.room.RoomDatabase does the work; the
// generated database implements it through the shrunk names f, e, g, j and i.
package J2

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

abstract class RoomDatabase : storage.RoomDatabase() {
    /** createOpenHelper: the open helper over [config]. */
    protected abstract fun f(config: i_2): N2.a_2

    /** createInvalidationTracker: the tracker over this database's tables. */
    protected abstract fun e(): r_2

    /** getAutoMigrations: the generated auto-migrations for the given specs. */
    abstract fun g(autoMigrationSpecs: LinkedHashMap<*, *>): List<*>

    /** getRequiredTypeConverters: the converter classes each DAO class needs. */
    protected abstract fun j(): Map<*, *>

    /** getRequiredAutoMigrationSpecs. */
    abstract fun i(): Set<*>

    /** isOpenInternal: the database has been opened and is still open. */
    fun n(): Boolean = isOpenInternal

    /** The database's invalidation tracker, the one [e] made. */
    val e: r_2
        get() = invalidationTracker as r_2

    /** inTransaction: this thread holds a transaction. */
    fun k(): Boolean = inTransaction()

    /** beginTransaction. */
    fun c() = beginTransaction()

    /** setTransactionSuccessful. */
    fun p() = setTransactionSuccessful()

    /** endTransaction: commits when marked successful, otherwise rolls back. */
    fun l() = endTransaction()

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = f(i_2(config))

    override fun createInvalidationTracker(): InvalidationTracker = e()

    @Suppress("UNCHECKED_CAST")
    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = g(LinkedHashMap(autoMigrationSpecs)) as List<Migration>

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = j() as Map<Class<*>, List<Class<*>>>

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
        i() as Set<Class<out AutoMigrationSpec>>

    /**
     * Deletes every row of every table this database tracks, with foreign key checks deferred to
     * the end of the transaction, then reclaims the space outside it.
     */
    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        val tables = db.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    val name = cursor.getString(0)
                    if (name != "room_master_table" && name != "android_metadata" && !name.startsWith("sqlite_")) add(name)
                }
            }
        }
        try {
            beginTransaction()
            db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            for (table in tables) db.execSQL("DELETE FROM `$table`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }
}
