package app.sync2

import com.garnoro.close.api.facade.ChatMessageApiFacade
import java.util.Date

/** Sends the chat messages that the queue runs to the chat API. */
class ChatMessageSender(private val chatMessageApiFacade: ChatMessageApiFacade) {

    /** Sends [message] to chat [chatId] as the message [localId]; [onSuccess] or [onFailure] runs once the server answered. */
    fun sendChatMessage(chatId: Long, message: String, localId: String, createdAt: Date, onSuccess: () -> Any, onFailure: () -> Any) {
        chatMessageApiFacade.addChatMessage(chatId, message, localId, { onSuccess() }, { onFailure() })
    }

    /** Sends [message] with the photo [imageData] (a JPEG data URL) to chat [chatId] as the message [localId]. */
    fun sendChatMessageWithPhoto(chatId: Long, message: String?, imageData: String, localId: String, createdAt: Date, onSuccess: () -> Any, onFailure: () -> Any) {
        chatMessageApiFacade.addChatMessage(chatId, message.orEmpty(), localId, { onSuccess() }, { onFailure() }, imageData)
    }
}
