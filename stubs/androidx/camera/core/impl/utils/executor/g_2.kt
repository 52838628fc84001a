// Stand-in for the shrunk helpers that generated Room DAOs call to find a result column by name.
package androidx.camera.core.impl.utils.executor

import android.database.Cursor
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow

object g_2 {
    /** The column's index, or -1 when the cursor has no such column. */
    @JvmStatic
    fun n(cursor: Cursor, name: String): Int = getColumnIndex(cursor, name)

    /** The column's index; an IllegalArgumentException names the column when it is missing. */
    @JvmStatic
    fun o(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
