// Stand-in for the shrunk name of Room's TableInfo: a table's columns, foreign keys and indices,
// either declared by the schema delegate or read from the open database. The published
// androidx.room.util.TableInfo reads and compares them.
package schema

import androidx.sqlite.db.SupportSQLiteDatabase

class TableInfo private constructor(private val info: androidx.room.util.TableInfo) {
    constructor(name: String, columns: Map<String, Column>, foreignKeys: Set<ForeignKey>, indices: Set<Index>?) : this(
        androidx.room.util.TableInfo(
            name,
            columns.mapValues { it.value.column },
            foreignKeys.mapTo(LinkedHashSet()) { it.foreignKey },
            indices?.mapTo(LinkedHashSet()) { it.index },
        ),
    )

    override fun equals(other: Any?): Boolean = other is TableInfo && info == other.info

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = info.toString()

    companion object {
        /** The shape of [tableName] as the open database has it. */
        @JvmStatic
        fun read(database: SupportSQLiteDatabase, tableName: String): TableInfo =
            TableInfo(androidx.room.util.TableInfo.read(database, tableName))
    }
}
