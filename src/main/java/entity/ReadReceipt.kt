package entity

import java.util.Date

/**
 * One time slot of a [Timetable] (table `timetable_time_slot`). When [countdownTo] is set, the
 * timetable counts down to this slot.
 */
data class ReadReceipt(
    val uuid: String?,
    val timetableUuid: String?,
    val beginTime: Date?,
    val endTime: Date?,
    val name: String?,
    val description: String?,
    val countdownTo: Boolean,
    val sortOrder: Int,
)
