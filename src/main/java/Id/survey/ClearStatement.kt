package Id.survey

import androidx.room.SharedSQLiteStatement
import com.garnoro.close.persistence.CloseDatabase

/**
 * A shared statement of the chat database picked by [kind]; kind 0 removes every chat message.
 */
class ClearStatement(database: CloseDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM chat_message"
        else -> throw IllegalArgumentException("No SQL for clear statement kind $kind")
    }
}
