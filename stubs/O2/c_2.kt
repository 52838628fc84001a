// Stand-in for the shrunk SQLite database: the published SupportSQLiteDatabase with execSQL (j) and
// a plain query (t) under their shrunk names.
package O2

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase

class c_2(db: SupportSQLiteDatabase) : SupportSQLiteDatabase by db {
    fun j(sql: String) = execSQL(sql)

    fun t(sql: String): Cursor = query(sql)
}
