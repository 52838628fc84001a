/*
 * Rewrites one row of the chat message, timetable or time slot table, found by uuid, through
 * Room's delete-or-update adapter, with kind choosing both the SQL and the binding. For each kind,
 * bind fills the SET placeholders through the shared column binders. It then binds the uuid again
 * at the next free position for the WHERE clause.
 */
package Id.survey

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.garnoro.close.persistence.CloseDatabase
import entity.ReadReceipt
import entity.Timetable

/**
 * Rewrites a stored timetable (kind 0), chat message (kind 4) or time slot (any other kind) of [dao],
 * found by its uuid.
 */
class UpdateAdapter(val dao: Any, database: CloseDatabase, val kind: Int) :
    EntityDeletionOrUpdateAdapter<Any?>(database) {

    override fun createQuery(): String = when (kind) {
        // The SET list is built from ChatMessageColumns.COLUMNS, the same list bind follows, so
        // the WHERE uuid comes after the last SET placeholder.
        4 -> "UPDATE OR ABORT `chat_message` SET " + ChatMessageColumns.COLUMNS.joinToString(",") { "`$it` = ?" } +
            " WHERE `uuid` = ?"
        0 -> "UPDATE OR ABORT `timetable` SET `uuid` = ?,`beginTimeColor` = ?,`endTimeColor` = ?,`nameColor` = ?,`backgroundColor` = ?,`separatorColor` = ?,`arrowColor` = ?,`countdownTimeColor` = ?,`countdownNameColor` = ?,`displayEndTimes` = ?,`displayDates` = ?,`hideWidgetAt` = ? WHERE `uuid` = ?"
        else -> "UPDATE OR ABORT `timetable_time_slot` SET `uuid` = ?,`timetableUuid` = ?,`beginTime` = ?,`endTime` = ?,`name` = ?,`description` = ?,`countdownTo` = ?,`sortOrder` = ? WHERE `uuid` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (kind) {
            4 -> {
                val message = entity as app.chat.model.ChatMessage
                ChatMessageColumns.bind(statement, message)
                // Position 24 is the WHERE placeholder, which holds only while
                // ChatMessageColumns.COLUMNS has 23 entries.
                TimetableColumns.bindText(statement, 24, message.uuid)
            }
            0 -> {
                val timetable = entity as Timetable
                TimetableColumns.bindTimetable(statement, timetable)
                // Position 13 follows the 12 timetable columns. For example, uuid "t1" binds at 1
                // and 13, so row t1 is rewritten in place.
                TimetableColumns.bindText(statement, 13, timetable.uuid)
            }
            else -> {
                val timeSlot = entity as ReadReceipt
                TimetableColumns.bindTimeSlot(statement, timeSlot)
                // Position 9 follows the 8 slot columns that bindTimeSlot binds.
                TimetableColumns.bindText(statement, 9, timeSlot.uuid)
            }
        }
    }
}
