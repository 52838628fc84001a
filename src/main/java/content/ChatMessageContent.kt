package content

import app.chat.model.ChatMessage
import app.chat.survey.SurveyFull
import entity.SurveyAnswer

/**
 * A stored chat message with what its row shows: the sender, and whether name, time and avatar
 * are shown.
 */
open class ChatMessageContent(val chatMessage: ChatMessage) : MessageContent() {
    var senderInfo: SenderInfo? = null
    var showSenderName: Boolean = false
    var showTime: Boolean = true
    var showAvatar: Boolean = false

    val message: ChatMessage get() = chatMessage

    /** The address the message links to; null when it links nowhere. */
    val url: String? get() = chatMessage.url

    /** Whether the row belongs to a named sender (and so shows a name, avatar and time label). */
    fun hasSenderName(): Boolean = senderInfo != null

    /** The survey the message carries, with its questions; null for other messages. */
    var survey: SurveyFull? = null

    /** The answers already given to [survey] in this chat; null when none are loaded. */
    var answers: List<SurveyAnswer>? = null

    /** The message's picture (a survey's header image), if it has one. */
    var image: MessageImage? = null

    /** The chat the message belongs to. */
    val id: Long get() = chatMessage.chatId

    /** The message's picture as the row loads it: [image]. */
    val imageContent: MessageImage? get() = image

    /** What a timetable message carries besides its text: its colours and its read receipts. */
    var metadata: MessageMetadata? = null

    /**
     * How the row lays the message out, from who sent it: the app user's own bubbles on the right,
     * others' on the left, the show's and the chat's own messages in their style.
     */
    fun type(): display.MessageDisplayType = when (chatMessage.senderType) {
        types.SenderType.APP_USER -> display.MessageDisplayType.APP_USER
        types.SenderType.SHOW -> display.MessageDisplayType.SHOW
        types.SenderType.CHAT -> display.MessageDisplayType.CHAT
        else -> display.MessageDisplayType.OTHER_USER
    }

    /** The shop product the message offers, with its properties; null for other messages. */
    var shopProductFull: model.ShopProductFull? = null

    /** The shop product the message offers, as the product row reads it. */
    val product: model.ShopProductFull? get() = shopProductFull
}
