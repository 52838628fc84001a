package app.model

/** A timetable shown in a chat, as the timetable sync reads and writes it. */
typealias Timetable = entity.Timetable

/** One time slot of a timetable. */
typealias TimetableShowEntity = entity.ReadReceipt

/** The link of a chat message to the timetable it shows (`chat_message_x_timetable`). */
typealias ChatMessageXTimetable = entity.ChatMessageTimetable

/** A row of the chat's upload queue. */
typealias HeaderData = entity.HeaderData
