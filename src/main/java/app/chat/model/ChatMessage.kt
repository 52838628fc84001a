package app.chat.model

import types.MessageKind
import types.SenderType
import java.util.Date

/**
 * One row of `chat_message`: a message of a chat, in the column order of the table. [sortOrder],
 * [updatedAt] and [localStateFlags] are kept by the app and set after construction.
 */
class ChatMessage(
    val uuid: String?,
    val chatId: Long,
    val sticky: Boolean,
    val fromUserId: Long,
    val toUserId: Long,
    val messageTime: Date?,
    val typeName: String?,
    val body: String?,
    val buttonText: String?,
    val url: String?,
    val openUrlInApp: Boolean,
    val width: Int,
    val height: Int,
    val origin: SenderType?,
    val backgroundColor: String?,
    val textColor: String?,
    val carousel: String?,
    val carouselSortOrder: Long?,
    val title: String?,
    val description: String?,
) {
    var sortOrder: Long = 0
    var updatedAt: Date? = null
    var localStateFlags: Int = 0

    /** What the message holds, from its stored type name. */
    val type: MessageKind get() = MessageKind.of(typeName)

    fun kind(): MessageKind = type

    val senderType: SenderType? get() = origin

    /** The bubble colour as hex digits without '#', or null for the default bubble. */
    val bubbleColorHex: String? get() = backgroundColor

    /** The text colour as hex digits without '#', or null for the default text colour. */
    val textColorHex: String? get() = textColor

    val imageWidth: Int get() = width

    val imageHeight: Int get() = height

    val timestamp: Date? get() = messageTime

    /** The chat the message belongs to: what a survey's answers in this message are stored under. */
    val id: Long get() = chatId

    /** The message's text. */
    val text: String? get() = body

    /** The message's second text, shown as the detail sheet's title. */
    val extra: String? get() = description
}
