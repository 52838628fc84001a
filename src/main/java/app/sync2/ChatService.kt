package app.sync2

/**
 * The chat module's service for chats, handed to the channel service.
 */
class ChatService(val chatRepository: ChatRepository) {
    /** chat: the chat table's reads, as the chat lookup (`loadChatCoroutine`) reaches them. */
    val chatDao: ChatRepository get() = chatRepository
}
