// Stand-in for the shrunk name of Room's open-helper delegate (RoomOpenHelper.Delegate): the
// generated schema delegate creates, drops, opens and validates the tables through the database
// handle wrapped as sqlite.DeleteAdapter.
package roomcore

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import sqlite.DeleteAdapter

/**
 * Only the version reaches the published RoomOpenHelper.Delegate, whose constructor takes nothing
 * else; this stub accepts flags but ignores them.
 */
abstract class LoadForecastContinuation(version: Int, @Suppress("UNUSED_PARAMETER") flags: Int) :
    RoomOpenHelper.Delegate(version) {

    abstract fun createAllTables(db: DeleteAdapter)

    abstract fun dropAllTables(db: DeleteAdapter)

    abstract fun onCreate(db: DeleteAdapter)

    abstract fun onOpen(db: DeleteAdapter)

    abstract fun onPreMigrate(db: DeleteAdapter)

    abstract fun onPostMigrate(db: DeleteAdapter)

    abstract fun onValidateSchema(db: DeleteAdapter): ProfileSetupImageFragmentFactory

    final override fun createAllTables(db: SupportSQLiteDatabase) = createAllTables(wrap(db))

    final override fun dropAllTables(db: SupportSQLiteDatabase) = dropAllTables(wrap(db))

    final override fun onCreate(db: SupportSQLiteDatabase) = onCreate(wrap(db))

    final override fun onOpen(db: SupportSQLiteDatabase) = onOpen(wrap(db))

    final override fun onPreMigrate(db: SupportSQLiteDatabase) = onPreMigrate(wrap(db))

    final override fun onPostMigrate(db: SupportSQLiteDatabase) = onPostMigrate(wrap(db))

    final override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        onValidateSchema(wrap(db))

    private fun wrap(db: SupportSQLiteDatabase): DeleteAdapter = db as? DeleteAdapter ?: DeleteAdapter(db)
}
