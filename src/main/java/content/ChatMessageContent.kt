package content

import app.chat.model.ChatMessage
import app.chat.survey.SurveyFull
import entity.SurveyAnswer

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

    /** The survey the message carries, with its questions; null for other messages. */
    var survey: SurveyFull? = null

    /** The answers already given to [survey] in this chat; null when none are loaded. */
    var answers: List<SurveyAnswer>? = null

    /** The message's picture (a survey's header image), if it has one. */
    var image: MessageImage? = null

    /** The chat the message belongs to. */
    val id: Long get() = chatMessage.id

    /** The shop product the message offers, with its properties; null for other messages. */
    var shopProductFull: model.ShopProductFull? = null
}
