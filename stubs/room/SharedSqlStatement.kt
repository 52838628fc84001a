// Stand-in for Room's shared SQLite statement under the second name the code calls; the SQL
// comes from createQuery().
package room

import androidx.room.RoomDatabase

abstract class SharedSqlStatement(database: RoomDatabase) : SharedStatement(database)
