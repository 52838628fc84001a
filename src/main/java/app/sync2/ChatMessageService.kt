package app.sync2

import Id.survey.ChatMessageDao
import app.chat.model.ChatMessage

/** The chat database's messages, as the chat screens read them through [chatMessageDao]. */
class ChatMessageService(val chatMessageDao: ChatMessageDao) {

    /** Whether the message [uuid] is stored. Blocks, so not on the main thread. */
    fun isStored(uuid: String?): Boolean = chatMessageDao.findByUuid(uuid) != null

    /**
     * Stores [message] as the chat API sent it: inserted when new, else updated; it is marked
     * updated now unless it already is. Blocks, so not on the main thread.
     */
    fun save(message: ChatMessage) {
        if (message.updatedAt == null) message.updatedAt = java.util.Date()
        if (isStored(message.uuid)) chatMessageDao.update(message) else chatMessageDao.insert(message)
    }
}
