package Id.survey

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.model.ChatMessage
import com.garnoro.close.persistence.CloseDatabase

/**
 * A delete adapter of the chat database picked by [kind]; kind 15 deletes a `chat_message` row by
 * its uuid.
 */
class DeletionAdapter(database: CloseDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<Any?>(database) {

    override fun createQuery(): String = when (kind) {
        15 -> "DELETE FROM `chat_message` WHERE `uuid` = ?"
        else -> throw IllegalArgumentException("No delete statement for adapter kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (kind) {
            15 -> TimetableColumns.bindText(statement, 1, (entity as ChatMessage).uuid)
            else -> throw IllegalArgumentException("No delete binding for adapter kind $kind")
        }
    }
}
