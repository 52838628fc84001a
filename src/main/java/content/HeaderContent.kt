package content

import entity.HeaderData

/**
 * A row of a chat's message list for a message still in the upload queue: [item] is its
 * queue_item row (a photo waiting to be sent).
 */
class HeaderContent(val item: HeaderData) : MessageContent() {
    /** The queue_item row, as the row's holder reads it. */
    val data: HeaderData get() = item

    /** The photo waiting to be sent, when it can be shown; null otherwise. */
    var image: MessageImage? = null
}
