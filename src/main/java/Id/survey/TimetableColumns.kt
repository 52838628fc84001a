/*
 * Binds a Timetable or a time slot (ReadReceipt) to a statement's placeholders in a fixed order,
 * and both the insert adapter and the update adapter use it. The update adapter binds these same
 * positions and then the uuid once more after the last one. Positions 1 to 12 and 1 to 8 must
 * therefore keep matching both SQL texts.
 */
package Id.survey

import androidx.sqlite.db.SupportSQLiteStatement
import entity.ReadReceipt
import entity.Timetable
import java.util.Date

/**
 * Column binding shared by the timetable adapters: positions follow the column order of the
 * `timetable` and `timetable_time_slot` tables. Dates are stored as epoch milliseconds and flags
 * as 1 or 0.
 */
object TimetableColumns {
    fun bindTimetable(statement: SupportSQLiteStatement, timetable: Timetable) {
        bindText(statement, 1, timetable.uuid)
        bindText(statement, 2, timetable.beginTimeColor)
        bindText(statement, 3, timetable.endTimeColor)
        bindText(statement, 4, timetable.nameColor)
        bindText(statement, 5, timetable.backgroundColor)
        bindText(statement, 6, timetable.separatorColor)
        bindText(statement, 7, timetable.arrowColor)
        bindText(statement, 8, timetable.countdownTimeColor)
        bindText(statement, 9, timetable.countdownNameColor)
        // Each flag binds as 1L or 0L and never as NULL, because `if` here takes a non-null
        // Boolean.
        statement.bindLong(10, if (timetable.displayEndTimes) 1L else 0L)
        statement.bindLong(11, if (timetable.displayDates) 1L else 0L)
        bindDate(statement, 12, timetable.hideWidgetAt)
    }

    fun bindTimeSlot(statement: SupportSQLiteStatement, timeSlot: ReadReceipt) {
        bindText(statement, 1, timeSlot.uuid)
        bindText(statement, 2, timeSlot.timetableUuid)
        bindDate(statement, 3, timeSlot.beginTime)
        bindDate(statement, 4, timeSlot.endTime)
        bindText(statement, 5, timeSlot.name)
        bindText(statement, 6, timeSlot.description)
        statement.bindLong(7, if (timeSlot.countdownTo) 1L else 0L)
        // sortOrder is widened with toLong, so for example 3 binds as 3L.
        statement.bindLong(8, timeSlot.sortOrder.toLong())
    }

    /**
     * Public, unlike bindDate, because UpdateAdapter binds its WHERE uuid through it.
     */
    fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    private fun bindDate(statement: SupportSQLiteStatement, index: Int, value: Date?) {
        // A null date binds NULL; any other date binds its epoch milliseconds from Date.time.
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value.time)
    }
}
