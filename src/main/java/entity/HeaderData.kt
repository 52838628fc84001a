package entity

import java.util.Date
import model.MessageAction
import model.QueueItemStatus

/**
 * One row of the queue_item table: a chat job ([type]) waiting to run, with when it may run, who
 * claimed it ([pickUpToken]) and how it stands. [id] is assigned by the database on insert.
 */
class HeaderData(
    var uuid: String?,
    var type: MessageAction?,
) {
    var id: Long = 0
    var executeAt: Date = Date()
    var createdAt: Date = Date()
    var pickUpToken: String? = null
    var status: QueueItemStatus = QueueItemStatus.PENDING
    var chatId: Long? = null
    var message: String? = null
    var userId: Long? = null
    var geofenceId: Long? = null
    var chatMessageUuid: String? = null

    /** The text the queued message sends, shown in its row. */
    val title: String? get() = message

    /** What the queued job does. */
    val action: MessageAction? get() = type
}
