package model

import entity.ReadReceipt
import entity.Timetable

/**
 * A timetable with all its time slots, as read and written together by the timetable DAO.
 */
class MessageMetadata {
    lateinit var timetable: Timetable
    lateinit var timeSlots: List<ReadReceipt>

    /** The timetable's time slots, under the name the timetable sync reads them. */
    var shows: List<ReadReceipt>
        get() = timeSlots
        set(value) { timeSlots = value }
}
