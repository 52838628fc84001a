package app.sync2

import com.garnoro.close.persistence.CloseDatabase

/**
 * The chats stored in the chat database.
 */
class ChatRepository(val database: CloseDatabase) {
    /** The reads of this table that the chat screens observe. */
    val api: ChatQueries = ChatQueries(database)
}
