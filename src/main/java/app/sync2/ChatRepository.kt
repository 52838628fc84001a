package app.sync2

import com.garnoro.close.persistence.CloseDatabase
import entity.Chat
import org.json.JSONArray

/**
 * The chats stored in the chat database.
 */
class ChatRepository(val database: CloseDatabase) {
    /** The reads of this table that the chat screens observe. */
    val api: ChatQueries = ChatQueries(database)

    // chat: what the chat lookup (`loadChatCoroutine`) reads the chat rows with.
    val db: CloseDatabase get() = database
    val tabConverter = chatconverter.ChatStateConverters(13)
    val idListConverter = Id.survey.ListConverter(10)
    val phoneNumberConverter = Id.survey.ListConverter(11)

    /** Stores [chat] as the chat API sent it, replacing the stored row; its lists as JSON arrays. Blocks. */
    fun save(chat: Chat) {
        database.beginTransaction()
        try {
            database.compileStatement(
                "INSERT OR REPLACE INTO chat (id, showId, adminUserId, unreadMessages, userIds, invitedUserIds, invitedPhoneNumbers, publicId) VALUES (?,?,?,?,?,?,?,?)"
            ).apply {
                bindLong(1, chat.id)
                bindLong(2, chat.showId)
                bindLong(3, chat.adminUserId)
                bindLong(4, chat.unreadMessages)
                bindString(5, JSONArray(chat.userIds.orEmpty()).toString())
                bindString(6, JSONArray(chat.invitedUserIds.orEmpty()).toString())
                bindString(7, JSONArray(chat.invitedPhoneNumbers).toString())
                bindString(8, chat.publicId.orEmpty())
            }.use { it.executeInsert() }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
