package relation

import model.MessageMetadata

import chat.ChatMessageTimetable

/**
 * A chat message's link to a timetable together with the timetables stored under that uuid
 * (normally one; empty when the timetable is not stored).
 */
class ChatMessageWithTimetable {
    lateinit var chatMessage: ChatMessageTimetable
    var timetables: List<MessageMetadata>? = null
}
