// Stand-in for an open SQLite database registered under its name.
package sqlite

import android.database.sqlite.SQLiteDatabase

class DatabaseEntry(@JvmField val name: String?, @JvmField val database: SQLiteDatabase)
