// Stand-in for the shrunk name under which the code holds Room's database: the published type.
package room

typealias RoomDatabase = androidx.room.RoomDatabase
