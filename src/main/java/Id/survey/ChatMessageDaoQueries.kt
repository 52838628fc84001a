package Id.survey

import androidx.lifecycle.LiveData
import app.chat.model.ChatMessage
import java.util.concurrent.Callable

/**
 * The message [uuid], re-read whenever `chat_message` or its shop product links change; null while
 * there is no such row.
 * The read runs on Room's query executor, never on the observing thread.
 */
fun ChatMessageDao.getByUuid(uuid: String): LiveData<ChatMessage?> =
    database.invalidationTracker.createLiveData(arrayOf("chat_message", "chat_message_x_shop_product"), false, Callable { findByUuid(uuid) })
