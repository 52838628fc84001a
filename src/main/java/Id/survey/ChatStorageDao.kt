package Id.survey

import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl

/** The chat database's `chat_storage` table: the values kept per chat and show, by type and name. */
class ChatStorageDao(db: CloseDatabase_Impl) {
    val database: CloseDatabase = db
}
