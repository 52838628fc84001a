package Id.survey

import androidx.lifecycle.LiveData
import app.chat.model.ChatMessage
import java.util.concurrent.Callable

/**
 * The message [uuid], re-read whenever `chat_message` changes; null while there is no such row.
 * The read runs on Room's query executor, never on the observing thread.
 */
fun ChatMessageDao.getByUuid(uuid: String): LiveData<ChatMessage?> =
    database.invalidationTracker.createLiveData(arrayOf("chat_message"), false, Callable { findByUuid(uuid) })
