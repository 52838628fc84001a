package content

import app.chat.model.ChatMessage

/**
 * A stored chat message with what its row shows: the sender, and whether name, time and avatar
 * are shown.
 */
class ChatMessageContent(val chatMessage: ChatMessage) : MessageContent() {
    var senderInfo: SenderInfo? = null
    var showSenderName: Boolean = false
    var showTime: Boolean = true
    var showAvatar: Boolean = false

    val message: ChatMessage get() = chatMessage

    /** Whether the row belongs to a named sender (and so shows a name, avatar and time label). */
    fun hasSenderName(): Boolean = senderInfo != null
}
