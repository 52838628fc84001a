package Id.survey

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.model.ChatMessage
import com.garnoro.close.persistence.CloseDatabase

/**
 * An insert adapter of the chat database picked by [kind]; kind 5 inserts or replaces a whole
 * `chat_message` row of [dao].
 */
class InsertionAdapter(val dao: Any, database: CloseDatabase, val kind: Int) :
    EntityInsertionAdapter<Any?>(database) {

    override fun createQuery(): String = when (kind) {
        5 -> "INSERT OR REPLACE INTO `chat_message` (" + ChatMessageColumns.COLUMNS.joinToString(",") { "`$it`" } +
            ") VALUES (" + ChatMessageColumns.COLUMNS.joinToString(",") { "?" } + ")"
        else -> throw IllegalArgumentException("No insert statement for adapter kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (kind) {
            5 -> ChatMessageColumns.bind(statement, entity as ChatMessage)
            else -> throw IllegalArgumentException("No insert binding for adapter kind $kind")
        }
    }
}
