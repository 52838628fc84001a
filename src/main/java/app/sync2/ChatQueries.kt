package app.sync2

import android.database.Cursor
import androidx.lifecycle.LiveData
import com.garnoro.close.persistence.CloseDatabase
import entity.Chat
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.Callable

/** The reads of the chat database's `chat` table that the chat screens observe. */
class ChatQueries(private val database: CloseDatabase) {

    /** The chat [chatId], re-read whenever the table changes; null while there is no such row. */
    fun getChat(chatId: Long): LiveData<Chat> =
        database.invalidationTracker.createLiveData(arrayOf("chat"), false, Callable {
            database.query("SELECT * FROM chat WHERE id = ?", arrayOf<Any?>(chatId)).use { cursor ->
                if (cursor.moveToFirst()) readChat(cursor) else null
            }
        })

    /** The chat [chatId] as stored now, or null when there is no such row; blocks, so not on the main thread. */
    fun findChat(chatId: Long): Chat? =
        database.query("SELECT * FROM chat WHERE id = ?", arrayOf<Any?>(chatId)).use { cursor ->
            if (cursor.moveToFirst()) readChat(cursor) else null
        }

    private fun readChat(cursor: Cursor): Chat = Chat(
        cursor.getLong(cursor.getColumnIndexOrThrow("id")),
        cursor.getLong(cursor.getColumnIndexOrThrow("showId")),
        cursor.getLong(cursor.getColumnIndexOrThrow("adminUserId")),
        cursor.getLong(cursor.getColumnIndexOrThrow("unreadMessages")),
        readList(cursor, "userIds"),
        readList(cursor, "invitedUserIds"),
        readList(cursor, "invitedPhoneNumbers").map { it.toString() },
        cursor.getString(cursor.getColumnIndexOrThrow("publicId")),
    )

    /** A list column, stored as a JSON array; a NULL or unreadable value reads as an empty list. */
    private fun readList(cursor: Cursor, column: String): List<Any?> {
        val index = cursor.getColumnIndexOrThrow(column)
        if (cursor.isNull(index)) return emptyList()
        return try {
            val array = JSONArray(cursor.getString(index))
            List(array.length()) { array.get(it) }
        } catch (e: JSONException) {
            emptyList()
        }
    }
}
