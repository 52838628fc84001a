package app.sync2

import Id.survey.QueueItemDao
import com.garvizo.close.channel.sdk.CloseChannelController
import entity.HeaderData
import model.QueueItemStatus
import java.util.Date

/** The chat's upload queue: the jobs waiting in `queue_item`, read and written through [queueItemDao]. */
class QueueService(val queueItemDao: QueueItemDao) {

    /** Where the queue's rows are kept. */
    val store: QueueItemDao get() = queueItemDao

    /** Whether a [QueueProcessor] runs the queue now; it clears this when it ends. */
    @Volatile var running = false

    /** Sends the queued messages to the chat API. */
    val chatMessageSender: ChatMessageSender by lazy { ChatMessageSender(CloseChannelController.graph.chatMessageApiFacadeProvider.get()) }

    /** Where a queued photo's image waits. */
    val imageRepository: ImageRepository by lazy { CloseChannelController.graph.productService() }

    /** Sends the queued survey answers to the chat API. */
    val surveyAnswerSender: SurveyAnswerSender by lazy {
        CloseChannelController.graph.let { SurveyAnswerSender(HeaderBinding(it.surveyDaoProvider.get(), it.surveyApiFacadeProvider.get())) }
    }

    /** Queues the text [message] for chat [chatId], to be sent as the message [uuid], and runs the queue. Blocks. */
    suspend fun addChatMessage(chatId: Long, message: String, uuid: String) {
        queueItemDao.insert(HeaderData(uuid, QueueItemType.ADD_CHAT_MESSAGE).also {
            it.chatId = chatId
            it.message = message
            it.status = QueueItemStatus.READY
            it.executeAt = Date()
        })
        run()
    }

    /**
     * Stores [answers] given in chat [chatId] (replacing the chat's earlier answers to their
     * questions), queues them to be sent for the survey of the message [chatMessageUuid] and runs
     * the queue. Blocks.
     */
    suspend fun addSurveyAnswers(chatId: Long, chatMessageUuid: String?, surveyDao: Id.survey.SurveyDao, answers: List<entity.SurveyAnswer>) {
        val db = surveyDao.__db
        db.beginTransaction()
        try {
            db.compileStatement("DELETE FROM survey_answer WHERE chatId = ? AND surveyQuestionId = ?").use { delete ->
                answers.map { it.surveyQuestionId }.distinct().forEach { questionId ->
                    delete.apply { bindLong(1, chatId); bindLong(2, questionId) }.executeUpdateDelete()
                }
            }
            db.compileStatement("INSERT INTO survey_answer (surveyQuestionId, chatId, valueInt, valueString) VALUES (?,?,?,?)").use { insert ->
                answers.forEach { answer ->
                    insert.apply {
                        bindLong(1, answer.surveyQuestionId)
                        bindLong(2, chatId)
                        answer.valueInt?.let { bindLong(3, it.toLong()) } ?: bindNull(3)
                        answer.valueString?.let { bindString(4, it) } ?: bindNull(4)
                    }.executeInsert()
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        queueItemDao.insert(HeaderData(java.util.UUID.randomUUID().toString(), QueueItemType.ADD_SURVEY_ANSWERS).also {
            it.chatId = chatId
            it.chatMessageUuid = chatMessageUuid
            it.status = QueueItemStatus.READY
            it.executeAt = Date()
        })
        run()
    }

    /** Runs the queue's ready jobs unless a run is on; returns when they ran. */
    suspend fun run() {
        synchronized(this) {
            if (running) return
            running = true
        }
        QueueProcessor(this).run()
    }
}

/** The queue, as the cancel of a queue item reaches it. */
typealias QueueCoreService = QueueService

/** What a queued job does. */
typealias QueueItemType = model.MessageAction
