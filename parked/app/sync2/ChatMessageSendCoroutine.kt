/*
 * Marks the message pending, posts a ChatState for its uuid, tells the event queue on the main
 * thread, then calls the repository's onSent.
 */
package app.sync2

import app.event.EventQueue
import app.model.Chat
import app.model.ChatState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendChatMessage(
    chatService: ChatRepository,
    chatMessage: Chat,
    eventQueue: EventQueue,
) {
    chatService.messageDao.markPending(chatMessage)
    chatService.events.post(ChatState(chatMessage.uuid))
    withContext(Dispatchers.Main) {
        eventQueue.onChatQueued(chatMessage)
    }
    chatService.onSent(chatMessage)
}
