package content

import app.chat.model.ChatMessage
import app.chat.survey.SurveyFull
import entity.SurveyAnswer
import model.ShopProductFull

/**
 * A stored chat message with everything its row shows: the sender, whether name, time and avatar
 * are shown, its image, and the survey (with the answers given so far) or shop product it carries.
 */
class ChatMessageContent(val chatMessage: ChatMessage) : MessageContent() {
    var senderInfo: SenderInfo? = null
    var showSenderName: Boolean = false
    var showTime: Boolean = true
    var showAvatar: Boolean = false
    var image: MessageImage? = null
    var survey: SurveyFull? = null
    var answers: List<SurveyAnswer> = emptyList()
    var shopProductFull: ShopProductFull? = null

    val message: ChatMessage get() = chatMessage

    /** The message's uuid. */
    val id: String? get() = chatMessage.uuid

    /** The page the message links to, if any. */
    val url: String? get() = chatMessage.url

    /** Whether the row belongs to a named sender (and so shows a name, avatar and time label). */
    fun hasSenderName(): Boolean = senderInfo != null
}
