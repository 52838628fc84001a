// Stand-in for the shrunk name of Room's database base under which some DAOs are handed their
// database; it is the published androidx.room.RoomDatabase with the open-callback fields.
package storage

abstract class RoomDatabase : roomcore.RoomDatabase()
