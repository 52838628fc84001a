/*
 * Stores and reads ChatMessage rows through a CloseDatabase. insert and update each wrap a single
 * adapter call in its own transaction. findByUuid binds one argument into a pooled query, reads at
 * most one row and maps it column by column into a ChatMessage. Every public method calls
 * assertNotSuspendingTransaction before touching the database. Cleanup (ending the transaction, or
 * closing the result and releasing the query) sits in a finally block, so it still happens when a
 * call throws.
 */
package Id.survey

import androidx.camera.core.impl.utils.executor.g_2
import com.bumptech.glide.d_2
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import converters.Converters
import model.ChatMessage
import room.RoomSqlQueryPool
import types.SenderType

class ChatMessageDao(database: CloseDatabase_Impl) {
    val dateConverter = Converters()
    val database: CloseDatabase = database

    val insertionAdapter = InsertionAdapter(this, database, 5)

    val deleteAdapter = DeletionAdapter(database, 15)

    val updateAdapter = UpdateAdapter(this, database, 4)

    val clearQuery = ClearStatement(database, 0)

    /**
     * setTransactionSuccessful is reached only if insertionAdapter.insert returns normally. If it
     * throws, endTransaction in the finally block rolls the write back instead of committing it,
     * and the exception reaches the caller.
     */
    fun insert(message: ChatMessage) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(message)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Same transaction pattern as insert: a throw from updateAdapter.handle skips
     * setTransactionSuccessful, so the row stays as it was before the call.
     */
    fun update(message: ChatMessage) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            updateAdapter.handle(message)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun findByUuid(uuid: String?): ChatMessage? {
        var message: ChatMessage? = null
        // The query comes from a pool with one argument slot. It is filled just below and has to
        // go back through release in the finally block, whatever happens in between.
        val acquire = RoomSqlQueryPool.acquire(1, "SELECT * FROM chat_message where uuid = ?")
        // A null uuid is bound as SQL NULL. Because uuid = NULL is never true in SQL, such a
        // lookup matches no row and the method returns null.
        if (uuid == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, uuid)
        }
        database.assertNotSuspendingTransaction()
        val query = d_2.F(database, acquire, false)
        try {
            val uuidIndex = g_2.o(query, "uuid")
            val chatIdIndex = g_2.o(query, "chatId")
            val stickyIndex = g_2.o(query, "sticky")
            val fromUserIdIndex = g_2.o(query, "fromUserId")
            val toUserIdIndex = g_2.o(query, "toUserId")
            val messageTimeIndex = g_2.o(query, "messageTime")
            val typeIndex = g_2.o(query, "type")
            val bodyIndex = g_2.o(query, "body")
            val buttonTextIndex = g_2.o(query, "buttonText")
            val urlIndex = g_2.o(query, "url")
            val openUrlInAppIndex = g_2.o(query, "openUrlInApp")
            val widthIndex = g_2.o(query, "width")
            val heightIndex = g_2.o(query, "height")
            val originIndex = g_2.o(query, "origin")
            val backgroundColorIndex = g_2.o(query, "backgroundColor")
            val textColorIndex = g_2.o(query, "textColor")
            val carouselIndex = g_2.o(query, "carousel")
            val carouselSortOrderIndex = g_2.o(query, "carouselSortOrder")
            val titleIndex = g_2.o(query, "title")
            val descriptionIndex = g_2.o(query, "description")
            val sortOrderIndex = g_2.o(query, "sortOrder")
            val updatedAtIndex = g_2.o(query, "updatedAt")
            val localStateFlagsIndex = g_2.o(query, "localStateFlags")
            // Only the first row is mapped. If several rows share the uuid, the rest are ignored,
            // and with no match message keeps its initial null.
            if (query.moveToFirst()) {
                val uuidVal = if (query.isNull(uuidIndex)) null else query.getString(uuidIndex)
                val chatId = query.getLong(chatIdIndex)
                // Booleans are stored as integers and any nonzero value counts as true, so a
                // stored 0 gives false while 1 or 2 give true.
                val sticky = query.getInt(stickyIndex) != 0
                val fromUserId = query.getLong(fromUserIdIndex)
                val toUserId = query.getLong(toUserIdIndex)
                // A NULL messageTime is passed on as null to Converters.fromTimestamp instead of
                // being read as a number.
                val messageTimeVal = if (query.isNull(messageTimeIndex)) null else query.getLong(messageTimeIndex)
                val messageTime = Converters.fromTimestamp(messageTimeVal)
                val type = if (query.isNull(typeIndex)) null else query.getString(typeIndex)
                val body = if (query.isNull(bodyIndex)) null else query.getString(bodyIndex)
                val buttonText = if (query.isNull(buttonTextIndex)) null else query.getString(buttonTextIndex)
                val url = if (query.isNull(urlIndex)) null else query.getString(urlIndex)
                val openUrlInApp = query.getInt(openUrlInAppIndex) != 0
                val width = query.getInt(widthIndex)
                val height = query.getInt(heightIndex)
                val originVal = if (query.isNull(originIndex)) null else query.getString(originIndex)
                // origin stores an enum constant's name. SenderType.valueOf throws
                // IllegalArgumentException for a name that matches no constant, and that exception
                // leaves findByUuid after the finally block has run.
                val origin = originVal?.let { SenderType.valueOf(it) }
                val backgroundColor = if (query.isNull(backgroundColorIndex)) null else query.getString(backgroundColorIndex)
                val textColor = if (query.isNull(textColorIndex)) null else query.getString(textColorIndex)
                val carousel = if (query.isNull(carouselIndex)) null else query.getString(carouselIndex)
                val carouselSortOrder = if (query.isNull(carouselSortOrderIndex)) null else query.getLong(carouselSortOrderIndex)
                val title = if (query.isNull(titleIndex)) null else query.getString(titleIndex)
                val description = if (query.isNull(descriptionIndex)) null else query.getString(descriptionIndex)
                // sortOrder, updatedAt and localStateFlags are not constructor parameters, so they
                // are assigned on the built object right after it is created.
                val result = ChatMessage(uuidVal, chatId, sticky, fromUserId, toUserId, messageTime, type, body, buttonText, url, openUrlInApp, width, height, origin, backgroundColor, textColor, carousel, carouselSortOrder, title, description)
                result.sortOrder = query.getLong(sortOrderIndex)
                val updatedAtVal = if (query.isNull(updatedAtIndex)) null else query.getLong(updatedAtIndex)
                result.updatedAt = Converters.fromTimestamp(updatedAtVal)
                result.localStateFlags = query.getInt(localStateFlagsIndex)
                message = result
            }
            return message
        } finally {
            // Both steps sit in finally, so the result is closed and the pooled query handed back
            // even when mapping a column throws.
            query.close()
            acquire.release()
        }
    }

}
