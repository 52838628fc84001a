// Stand-in for the shrunk shape of Room's TableInfo.Column: (primary key position, where it was
// read from, name, type, default value, NOT NULL). The published TableInfo.Column compares it.
package schema

import androidx.room.util.TableInfo

class Column(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String?, defaultValue: String?, notNull: Boolean) {
    @JvmField
    val column = TableInfo.Column(name, type ?: "", notNull, primaryKeyPosition, defaultValue, createdFrom)
}
