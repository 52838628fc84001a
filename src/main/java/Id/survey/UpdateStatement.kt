package Id.survey

import androidx.room.SharedSQLiteStatement
import com.garnoro.close.persistence.CloseDatabase

/**
 * A shared statement of the chat database chosen by [kind]: 1 sets the status of the survey of a
 * message (arguments: the status name, the message uuid).
 */
class UpdateStatement(database: CloseDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        1 -> "UPDATE survey SET status = ? WHERE chatMessageUuid = ?"
        else -> throw IllegalArgumentException("No SQL for statement kind $kind")
    }
}
