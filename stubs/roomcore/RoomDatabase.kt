// Stand-in for the shrunk name of Room's database base as the schema delegate holds it: the
// published androidx.room.RoomDatabase, plus the fields the generated open callback writes.
package roomcore

import androidx.room.DatabaseConfiguration
import sqlite.DeleteAdapter

abstract class RoomDatabase : androidx.room.RoomDatabase() {
    /** The callbacks the builder registered; the delegate walks them on create, open and drop. */
    @JvmField
    var callbacks: ArrayList<Callback>? = null

    /** The database handle the open helper last opened. */
    @JvmField
    var sqliteDatabase: DeleteAdapter? = null

    override fun init(configuration: DatabaseConfiguration) {
        super.init(configuration)
        callbacks = mCallbacks?.let { ArrayList(it) }
    }

    /** Takes [db] as this database's open handle and starts tracking its tables on it. */
    fun onDatabaseOpened(db: DeleteAdapter) {
        @Suppress("DEPRECATION")
        mDatabase = db.database
        internalInitInvalidationTracker(db.database)
    }
}
