// Stand-in for the shrunk SQLite statement: the published SupportSQLiteStatement with its bind
// calls under their shrunk names (y binds a long, n a string, N a double, O a NULL).
package O2

import androidx.sqlite.db.SupportSQLiteStatement

class k_2(statement: SupportSQLiteStatement) : SupportSQLiteStatement by statement {
    fun y(index: Int, value: Long) = bindLong(index, value)

    fun n(index: Int, value: String) = bindString(index, value)

    /** Binds [value] at [index]; the value comes first in this shrunk form. */
    fun N(value: Double, index: Int) = bindDouble(index, value)

    fun O(index: Int) = bindNull(index)
}
