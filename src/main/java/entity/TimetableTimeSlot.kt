package entity

import java.util.Date

/**
 * One time slot of a [Timetable] (table `timetable_time_slot`). When [countdownTo] is set, the
 * timetable counts down to this slot.
 */
data class TimetableTimeSlot(
    @JvmField val uuid: String?,
    @JvmField val timetableUuid: String?,
    @JvmField val beginTime: Date?,
    @JvmField val endTime: Date?,
    @JvmField val name: String?,
    @JvmField val description: String?,
    @JvmField val countdownTo: Boolean,
    @JvmField val sortOrder: Int,
)

/** The name the built chat code gives a timetable's time slot. */
typealias ReadReceipt = TimetableTimeSlot
