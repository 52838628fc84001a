package entity

/**
 * Links a chat message to a timetable it shows (table `chat_message_x_timetable`).
 */
data class ChatMessageTimetable(
    val chatMessageUuid: String?,
    val timetableUuid: String?,
)
