/*
 * Turns a ChatMessage into the 23 positional arguments of a chat_message statement. COLUMNS names
 * the same 23 columns in the order bind fills them, so a name and its position are paired only by
 * index, and a new column must be added to both in step. Text goes through
 * TimetableColumns.bindText and nullable dates through bindDate.
 */
package Id.survey

import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.model.ChatMessage

/**
 * Column binding shared by the chat message adapters: positions follow the column order of the
 * `chat_message` table. Dates are stored as epoch milliseconds, flags as 1 or 0 and the sender by
 * its name.
 */
object ChatMessageColumns {
    /**
     * Index i here is bind position i + 1. For example, "messageTime" at index 5 is position 6,
     * and "type" at index 6 receives typeName at position 7.
     */
    val COLUMNS = listOf(
        "uuid", "chatId", "sticky", "fromUserId", "toUserId", "messageTime", "type", "body", "buttonText", "url",
        "openUrlInApp", "width", "height", "origin", "backgroundColor", "textColor", "carousel",
        "carouselSortOrder", "title", "description", "sortOrder", "updatedAt", "localStateFlags",
    )

    /** Binds every column of [message] at positions 1 to 23. */
    fun bind(statement: SupportSQLiteStatement, message: ChatMessage) {
        TimetableColumns.bindText(statement, 1, message.uuid)
        statement.bindLong(2, message.chatId)
        statement.bindLong(3, if (message.sticky) 1L else 0L)
        statement.bindLong(4, message.fromUserId)
        statement.bindLong(5, message.toUserId)
        // A null time binds SQL NULL rather than 0.
        bindDate(statement, 6, message.messageTime)
        TimetableColumns.bindText(statement, 7, message.typeName)
        TimetableColumns.bindText(statement, 8, message.body)
        TimetableColumns.bindText(statement, 9, message.buttonText)
        TimetableColumns.bindText(statement, 10, message.url)
        statement.bindLong(11, if (message.openUrlInApp) 1L else 0L)
        statement.bindLong(12, message.width.toLong())
        statement.bindLong(13, message.height.toLong())
        // A null origin leaves the column NULL.
        TimetableColumns.bindText(statement, 14, message.origin?.name)
        TimetableColumns.bindText(statement, 15, message.backgroundColor)
        TimetableColumns.bindText(statement, 16, message.textColor)
        TimetableColumns.bindText(statement, 17, message.carousel)
        // Read into a local so the null check smart-casts. Null binds NULL rather than 0.
        val carouselSortOrder = message.carouselSortOrder
        if (carouselSortOrder == null) statement.bindNull(18) else statement.bindLong(18, carouselSortOrder)
        TimetableColumns.bindText(statement, 19, message.title)
        TimetableColumns.bindText(statement, 20, message.description)
        statement.bindLong(21, message.sortOrder)
        bindDate(statement, 22, message.updatedAt)
        // The Int flags are widened to Long, the only integer type the statement binds.
        statement.bindLong(23, message.localStateFlags.toLong())
    }

    private fun bindDate(statement: SupportSQLiteStatement, index: Int, value: java.util.Date?) {
        // value.time counts milliseconds since the epoch, so a date one second after the epoch
        // binds 1000.
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value.time)
    }
}
