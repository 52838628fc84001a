// Stand-in for the shrunk name of Room's TableInfo.Index; the published type compares it.
package schema

import androidx.room.util.TableInfo

class Index(name: String, unique: Boolean, columns: List<String>, orders: List<String>) {
    @JvmField
    val index = TableInfo.Index(name, unique, columns, orders)
}
