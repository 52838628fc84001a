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

    /** The local id of the message the job sends: the uuid it is stored under on the server. */
    val localId: String get() = uuid.orEmpty()

    /** The row's id as the keys of its files (a queued photo's image) name it. */
    val queueItemId: String get() = id.toString()

    /** The job ran: its row leaves the queue. Blocks. */
    fun doAfterSuccess(queueService: app.sync2.QueueService) = queueService.queueItemDao.delete(this)

    /** The job did not run through: its row stays in the queue, marked failed, and its message shows so. Blocks. */
    fun doAfterFailure(queueService: app.sync2.QueueService) {
        status = QueueItemStatus.FAILED
        pickUpToken = null
        queueService.queueItemDao.insert(this)
    }
}
