package Id.survey

import androidx.room.SharedSQLiteStatement
import com.garnoro.close.persistence.CloseDatabase

/**
 * A shared statement of the chat database chosen by [kind]. The chat DAOs in this build create
 * theirs without running them, so no kind has SQL yet and acquiring one fails.
 */
class SharedStatement(database: CloseDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = throw IllegalArgumentException("No SQL for shared statement kind $kind")
}
