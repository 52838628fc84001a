package app.sync2

import com.garnoro.close.persistence.CloseDatabase

/**
 * The chats stored in the chat database.
 */
class ChatRepository(val database: CloseDatabase)
