// Stand-in for the shrunk static of Room that starts a database builder (Room.databaseBuilder)
// under the name the code calls.
package roomdb

import android.content.Context

object RoomSqlQueryFactory {
    /** A builder for the database [klass] kept in the file [name] of [context]'s databases. */
    @JvmStatic
    fun <T : androidx.room.RoomDatabase> createBuilder(context: Context, klass: Class<T>, name: String): DatabaseBuilder<T> =
        DatabaseBuilder(context, klass, name)
}
