package Id.survey

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.garnoro.close.persistence.CloseDatabase
import entity.ReadReceipt
import entity.Timetable

/**
 * Inserts rows of the chat database, replacing a row with the same key: for [dao], timetables
 * (kind 0) and their time slots (any other kind); without a DAO, the purchased item tables through
 * the chat tables' shared adapter (kind 2 collections, 3 items, 4 their properties, 5 the links of
 * messages to collections).
 */
class InsertAdapter private constructor(val dao: TimetableDao?, private val adapter: EntityInsertionAdapter<Any?>) {

    constructor(dao: TimetableDao, database: CloseDatabase, kind: Int) : this(dao, TimetableInsert(database, kind))

    constructor(database: CloseDatabase, kind: Int) : this(null, MultiInsertAdapter(database, kind))

    /** Inserts [entity]. */
    fun insert(entity: Any?) = adapter.insert(entity)

    private class TimetableInsert(database: CloseDatabase, val kind: Int) : EntityInsertionAdapter<Any?>(database) {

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
}
