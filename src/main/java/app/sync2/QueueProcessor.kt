/*
 * Works through picked-up queue items one at a time. Items are taken in a database transaction,
 * each is handed to a sender chosen by its QueueItemType, and a Semaphore holds the loop until
 * that item has finished. Every outcome (sent, failed, or rejected for missing fields) runs
 * doAfterSuccess or doAfterFailure in an IO coroutine and then releases the semaphore. An
 * exception stops the run and is logged, and queueService.running is cleared on every exit from
 * run.
 */
package app.sync2

import com.garnoro.close.utils.LogForCrashlyticsException
import enums.ImageType
import image.ImageKey
import java.util.concurrent.Semaphore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.jpegBase64DataString

/**
 * Reads its DAO, senders, image repository and running flag from queueService.
 */
class QueueProcessor(
    private val queueService: QueueService
) {
    /**
     * Although declared suspend, it blocks its thread at semaphore.acquire while each item is in
     * flight.
     */
    suspend fun run() {
        try {
            val queueItemDao = queueService.queueItemDao
            val database = queueItemDao.database
            // pickUpItems runs inside a transaction that is committed only if the call returns
            // normally; endTransaction runs either way.
            database.beginTransaction()
            val items = try {
                val pickedUpItems = queueItemDao.pickUpItems()
                database.setTransactionSuccessful()
                pickedUpItems
            } finally {
                database.endTransaction()
            }
            // With no items the method returns early, and the finally block still clears running.
            if (items.isEmpty()) {
                return
            }
            // The semaphore starts with zero permits, so acquire waits for exactly one release
            // from the current item. A branch that never released would stall the loop for good.
            val semaphore = Semaphore(0)
            for (queueItem in items) {
                // Both callbacks finish the queue item and release the semaphore so the next
                // queue item can be processed

                val successCallback: () -> Any = {
                    GlobalScope.launch(Dispatchers.IO) {
                        // The release comes only after doAfterSuccess finishes, so the next item
                        // starts after this item's completion work is done.
                        queueItem.doAfterSuccess(queueService)
                        semaphore.release()
                    }
                }
                val failureCallback: () -> Any = {
                    GlobalScope.launch(Dispatchers.IO) {
                        queueItem.doAfterFailure(queueService)
                        semaphore.release()
                    }
                }
                when (queueItem.type) {
                    QueueItemType.ADD_CHAT_MESSAGE -> {
                        val chatId = queueItem.chatId
                        val message = queueItem.message
                        val messageLocalId = queueItem.localId
                        val createdAt = queueItem.createdAt
                        // A missing chatId or message cancels the item: it is logged and finished
                        // through doAfterFailure without any send.
                        if (chatId != null && message != null) {
                            queueService.chatMessageSender.sendChatMessage(
                                chatId,
                                message,
                                messageLocalId,
                                createdAt,
                                successCallback,
                                failureCallback
                            )
                        } else {
                            LogForCrashlyticsException(
                                "QueueItem ADD_CHAT_MESSAGE - cancel - chatId:$chatId" +
                                    " - message:$message" +
                                    " - queue item ${queueItem.queueItemId}"
                            )
                            GlobalScope.launch(Dispatchers.IO) {
                                queueItem.doAfterFailure(queueService)
                                semaphore.release()
                            }
                        }
                    }
                    QueueItemType.ADD_CHAT_MESSAGE_WITH_PHOTO -> {
                        val chatId = queueItem.chatId
                        val message = queueItem.message
                        val messageLocalId = queueItem.localId
                        val createdAt = queueItem.createdAt
                        // The photo's metadata is looked up under a QUEUE_ITEM key built from the
                        // queue item id. message may be null here; only chatId and the metadata
                        // are required.
                        val imageKey = ImageKey(
                            ImageType.QUEUE_ITEM.name,
                            queueItem.queueItemId
                        )
                        val imageMeta = queueService.imageRepository.imageMetaDao.getImageContent(imageKey)
                        if (chatId != null && imageMeta != null) {
                            val imageData = imageMeta.imagePath.jpegBase64DataString
                            // A null encoding fails the item instead of sending the message
                            // without a photo.
                            if (imageData != null) {
                                queueService.chatMessageSender.sendChatMessageWithPhoto(
                                    chatId,
                                    message,
                                    imageData,
                                    messageLocalId,
                                    createdAt,
                                    successCallback,
                                    failureCallback
                                )
                            } else {
                                LogForCrashlyticsException(
                                    "QueueItem ADD_CHAT_MESSAGE_WITH_PHOTO jpegBase64 = null" +
                                        " - imageMeta.imagePath:${imageMeta.imagePath}" +
                                        " - queue item ${queueItem.queueItemId}"
                                )
                                GlobalScope.launch(Dispatchers.IO) {
                                    queueItem.doAfterFailure(queueService)
                                    semaphore.release()
                                }
                            }
                        } else {
                            LogForCrashlyticsException(
                                "QueueItem ADD_CHAT_MESSAGE_WITH_PHOTO - cancel - chatId:$chatId" +
                                    " - imageMeta:$imageMeta" +
                                    " - queue item ${queueItem.queueItemId}"
                            )
                            GlobalScope.launch(Dispatchers.IO) {
                                queueItem.doAfterFailure(queueService)
                                semaphore.release()
                            }
                        }
                    }
                    QueueItemType.ADD_SURVEY_ANSWERS -> {
                        val chatId = queueItem.chatId
                        val chatMessageId = queueItem.chatMessageUuid
                        if (chatId != null && chatMessageId != null) {
                            val surveyAnswerSender = queueService.surveyAnswerSender
                            // Unlike the chat sends, sendSurveyAnswers is started in its own IO
                            // coroutine; the loop still waits at acquire for its callbacks.
                            GlobalScope.launch(Dispatchers.IO) {
                                surveyAnswerSender.sendSurveyAnswers(
                                    chatMessageId,
                                    chatId,
                                    successCallback,
                                    failureCallback
                                )
                            }
                        } else {
                            LogForCrashlyticsException(
                                "QueueItem ADD_SURVEY_ANSWERS - cancel - chatId:$chatId" +
                                    " - chatMessageUuid:$chatMessageId" +
                                    " - queue item ${queueItem.queueItemId}"
                            )
                            GlobalScope.launch(Dispatchers.IO) {
                                queueItem.doAfterFailure(queueService)
                                semaphore.release()
                            }
                        }
                    }
                    else -> {
                        // Types without a handler are logged and failed, so the semaphore is still
                        // released.
                        LogForCrashlyticsException(
                            "Queue item type not yet implemented ${queueItem.type}"
                        )
                        GlobalScope.launch(Dispatchers.IO) {
                            queueItem.doAfterFailure(queueService)
                            semaphore.release()
                        }
                    }
                }
                // Blocks until this item's release, which keeps the items strictly sequential.
                semaphore.acquire()
            }
        } catch (e: Exception) {
            // an error ends this run of the queue
            LogForCrashlyticsException("Queue processing error: ${e.message}")
        } finally {
            // Reached after normal completion, after the empty-list return and after a caught
            // exception.
            queueService.running = false
        }
    }
}
