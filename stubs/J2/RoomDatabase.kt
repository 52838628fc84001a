// Stand-in for the shrunk name of Room's database base class: the app's Room databases extend it
// and every DAO is handed one of them. The published androidx.room.RoomDatabase does the work.
package J2

abstract class RoomDatabase : androidx.room.RoomDatabase()
