// Stand-in for the shrunk name under which the code holds Room's database: the published type.
package storage

typealias SqlDatabase = androidx.room.RoomDatabase
