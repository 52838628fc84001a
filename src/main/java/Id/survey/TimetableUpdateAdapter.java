/*
 * Supplies the UPDATE statements and their parameter binding for timetable rows (kind 0) and
 * timetable time-slot rows (any other kind). createQuery gives SQL with numbered placeholders, and
 * bind fills them from one entity in the same order, with the entity's uuid bound again as the
 * WHERE value. Nullable strings and dates become SQL NULL, booleans become 1 or 0, and dates
 * become timestamps through Converters.
 */
package Id.survey;

import com.garnoro.close.persistence.CloseDatabase_Impl;

import converters.Converters;
import db.UpdateStatementAdapter;
import entity.Timetable;
import entity.TimetableTimeSlot;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TimetableUpdateAdapter extends UpdateStatementAdapter {
    // 0 updates a timetable, any other value updates a timetable time slot.
    public final int kind;
    /**
     * Its converters field is read in bind, but the date conversions themselves call static
     * Converters methods.
     */
    public final TimetableDao dao;

    public TimetableUpdateAdapter(TimetableDao dao, CloseDatabase_Impl database, int kind) {
        super(database, 0);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "UPDATE OR ABORT `timetable` SET `uuid` = ?,`beginTimeColor` = ?,`endTimeColor` = ?,`nameColor` = ?,`backgroundColor` = ?,`separatorColor` = ?,`arrowColor` = ?,`countdownTimeColor` = ?,`countdownNameColor` = ?,`displayEndTimes` = ?,`displayDates` = ?,`hideWidgetAt` = ? WHERE `uuid` = ?";
            default:
                return "UPDATE OR ABORT `timetable_time_slot` SET `uuid` = ?,`timetableUuid` = ?,`beginTime` = ?,`endTime` = ?,`name` = ?,`description` = ?,`countdownTo` = ?,`sortOrder` = ? WHERE `uuid` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                {
                    Timetable timetable = (Timetable) entity;
                    String uuid = timetable.uuid;
                    // Each nullable string is bound as NULL rather than as text, and this pattern
                    // repeats for every string column.
                    if (uuid == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, uuid);
                    }
                    String beginTimeColor = timetable.beginTimeColor;
                    if (beginTimeColor == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, beginTimeColor);
                    }
                    String endTimeColor = timetable.endTimeColor;
                    if (endTimeColor == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, endTimeColor);
                    }
                    String nameColor = timetable.nameColor;
                    if (nameColor == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, nameColor);
                    }
                    String backgroundColor = timetable.backgroundColor;
                    if (backgroundColor == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, backgroundColor);
                    }
                    String separatorColor = timetable.separatorColor;
                    if (separatorColor == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, separatorColor);
                    }
                    String arrowColor = timetable.arrowColor;
                    if (arrowColor == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, arrowColor);
                    }
                    String countdownTimeColor = timetable.countdownTimeColor;
                    if (countdownTimeColor == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, countdownTimeColor);
                    }
                    String countdownNameColor = timetable.countdownNameColor;
                    if (countdownNameColor == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, countdownNameColor);
                    }
                    // Booleans are stored as integers, so displayEndTimes true binds 1 and false
                    // binds 0.
                    statement.bindLong(10, (long) (timetable.displayEndTimes ? 1 : 0));
                    statement.bindLong(11, (long) (timetable.displayDates ? 1 : 0));
                    Converters converters = this.dao.converters;
                    // A null hideWidgetAt date converts to a null timestamp and is bound as NULL.
                    Long hideWidgetAt = Converters.dateToTimestamp(timetable.hideWidgetAt);
                    if (hideWidgetAt == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindLong(12, hideWidgetAt);
                    }
                    // The uuid is bound a second time as the WHERE value, so the row is found by
                    // its uuid. Because SET writes that same value, the key is left unchanged.
                    String whereUuid = timetable.uuid;
                    if (whereUuid == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, whereUuid);
                    }
                    return;
                }
            default:
                {
                    // Binds a time slot in the column order of the second UPDATE statement.
                    TimetableTimeSlot timeSlot = (TimetableTimeSlot) entity;
                    String uuid = timeSlot.uuid;
                    if (uuid == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, uuid);
                    }
                    String timetableUuid = timeSlot.timetableUuid;
                    if (timetableUuid == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, timetableUuid);
                    }
                    Converters converters = this.dao.converters;
                    // Both times go through dateToTimestamp, and a null date binds NULL.
                    Long beginTime = Converters.dateToTimestamp(timeSlot.beginTime);
                    if (beginTime == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindLong(3, beginTime);
                    }
                    Long endTime = Converters.dateToTimestamp(timeSlot.endTime);
                    if (endTime == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindLong(4, endTime);
                    }
                    String name = timeSlot.name;
                    if (name == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, name);
                    }
                    String description = timeSlot.description;
                    if (description == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, description);
                    }
                    // countdownTo binds 1 or 0, and sortOrder is bound as a long integer.
                    statement.bindLong(7, (long) (timeSlot.countdownTo ? 1 : 0));
                    statement.bindLong(8, timeSlot.sortOrder);
                    // The slot's own uuid is the WHERE value, as with timetables.
                    String whereUuid = timeSlot.uuid;
                    if (whereUuid == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, whereUuid);
                    }
                    return;
                }
        }
    }
}
