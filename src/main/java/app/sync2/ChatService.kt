package app.sync2

/**
 * The chat module's service for chats, handed to the channel service.
 */
class ChatService(val chatRepository: ChatRepository)
