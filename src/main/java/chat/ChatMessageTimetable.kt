package chat

/**
 * The chat-side name of the chat message to timetable link; the same row as
 * [entity.ChatMessageTimetable].
 */
typealias ChatMessageTimetable = entity.ChatMessageTimetable
