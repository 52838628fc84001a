package app.sync2

import app.listener.Throttling
import app.model.ChatMessage
import app.relation.CollectionContent
import app.relation.MessageMetadata
import app.relation.ShopProductFull
import app.relation.SurveyFull

/**
 * Marks the message as received once a result arrives; [kind] selects the expected type of that
 * result, whose value is otherwise ignored.
 */
class ThrottledCallback(
    val chatMessageSync: ChatMessageSync,
    val messageToSend: ChatMessage,
    val throttler: Throttling.Throttler,
    val onResult: (Any?) -> Unit,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Each cast only checks the type. A null or wrongly typed result throws here, and the
        // message is then not marked received. Any kind other than 0 to 2 expects MessageMetadata.
        when (kind) {
            0 -> p1 as CollectionContent
            1 -> p1 as ShopProductFull
            2 -> p1 as SurveyFull
            else -> p1 as MessageMetadata
        }
        chatMessageSync.markChatMessageReceived(messageToSend, throttler, onResult)
    }
}
