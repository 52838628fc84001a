// Stand-in for the shrunk name of Room's database base class (RoomDatabase) with the short names of
// the members the code calls; the published androidx.room.RoomDatabase does the work.
package db

abstract class BaseDatabase : J2.RoomDatabase() {
    /** assertNotMainThread: a blocking query must not run on the main thread. */
    fun b() = assertNotMainThread()
}
