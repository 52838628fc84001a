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

    /** The place of a sticky message in the chat's info space. */
    var infoSpaceSortOrder: Int? = null

    /** The condition on the app under which the message shows, as the chat API sends it. */
    var appCondition: String? = null

    /** The message's pictures, as the chat API sends them. */
    var images: List<entity.PublicImage> = emptyList()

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

    /** The message's own id (its uuid): what a row of the chat list is kept and found under. */
    val id: String get() = uuid ?: ""

    /** What the message holds, as a property. */
    val kind: MessageKind get() = type

    /**
     * The version of the message as a row shows it: a recycled row whose message has the same id
     * and signature keeps its text.
     */
    val signature: String get() = "${updatedAt?.time}:${body.hashCode()}:$localStateFlags"

    /** The message's text. */
    val text: String? get() = body

    /** The message's second text, shown as the detail sheet's title. */
    val extra: String? get() = description

    /** The loading of the message's preview in the chat list (a video's still, a link's card); null when none runs. */
    @Transient
    var previewJob: kotlinx.coroutines.Job? = null

    /** Stops loading the message's preview, as when the message is opened full screen. */
    fun cancelPreview() {
        previewJob?.cancel()
        previewJob = null
    }
}
