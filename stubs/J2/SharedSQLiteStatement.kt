// Stand-in for Room's shared SQLite statement under its shrunk shape: the SQL comes from c().
package J2

abstract class SharedSQLiteStatement(database: androidx.room.RoomDatabase) : room.SharedStatement(database) {
    /** The SQL of this statement. */
    abstract fun c(): String

    override fun createQuery(): String = c()
}
