// Stand-in for the shrunk name of Room's TableInfo.ForeignKey; the published type compares it.
package schema

import androidx.room.util.TableInfo

class ForeignKey(referenceTable: String, onDelete: String, onUpdate: String, columnNames: List<String>, referenceColumnNames: List<String>) {
    @JvmField
    val foreignKey = TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames)
}
