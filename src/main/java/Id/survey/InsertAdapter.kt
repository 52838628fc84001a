package Id.survey

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.garnoro.close.persistence.CloseDatabase
import entity.ReadReceipt
import entity.Timetable

/** Inserts timetables (kind 0) and their time slots (any other kind) for [dao], replacing a row with the same uuid. */
class InsertAdapter(val dao: TimetableDao, database: CloseDatabase, val kind: Int) :
    EntityInsertionAdapter<Any?>(database) {

    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `timetable` (`uuid`,`beginTimeColor`,`endTimeColor`,`nameColor`,`backgroundColor`,`separatorColor`,`arrowColor`,`countdownTimeColor`,`countdownNameColor`,`displayEndTimes`,`displayDates`,`hideWidgetAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `timetable_time_slot` (`uuid`,`timetableUuid`,`beginTime`,`endTime`,`name`,`description`,`countdownTo`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (kind) {
            0 -> TimetableColumns.bindTimetable(statement, entity as Timetable)
            else -> TimetableColumns.bindTimeSlot(statement, entity as ReadReceipt)
        }
    }
}
