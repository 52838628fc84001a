package model

import entity.ReadReceipt
import entity.Timetable

/**
 * A timetable with all its time slots, as read and written together by the timetable DAO.
 */
class MessageMetadata {
    lateinit var timetable: Timetable
    lateinit var timeSlots: List<ReadReceipt>
}
