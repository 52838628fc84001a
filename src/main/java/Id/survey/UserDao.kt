package Id.survey

import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl

/** The chat database's `user` table: the chat members; the screens read it through [database]. */
class UserDao(db: CloseDatabase_Impl) {
    val database: CloseDatabase = db
}
