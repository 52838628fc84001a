// Stand-in for the shrunk name of Room's update/delete statement adapter (EntityDeletionOrUpdateAdapter)
// with the (database, kind) constructor the code calls; the published adapter does the work.
package db

abstract class UpdateStatementAdapter(database: androidx.room.RoomDatabase, @Suppress("UNUSED_PARAMETER") kind: Int) :
    androidx.room.EntityDeletionOrUpdateAdapter<Any?>(database)
