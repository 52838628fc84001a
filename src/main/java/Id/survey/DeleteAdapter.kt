package Id.survey

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.garnoro.close.persistence.CloseDatabase
import entity.ReadReceipt

/** Deletes rows of the chat database by key; [kind] selects the table. Kind 7 deletes a time slot. */
class DeleteAdapter(database: CloseDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<Any?>(database) {
    override fun createQuery(): String = when (kind) {
        7 -> "DELETE FROM `timetable_time_slot` WHERE `uuid` = ?"
        else -> throw IllegalArgumentException("No delete statement for adapter kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (kind) {
            7 -> TimetableColumns.bindText(statement, 1, (entity as ReadReceipt).uuid)
            else -> throw IllegalArgumentException("No delete statement for adapter kind $kind")
        }
    }
}
