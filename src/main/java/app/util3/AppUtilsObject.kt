package app.util3

import android.view.View
import app.chat.shop.MessageBinder
import content.ChatMessageContent

/**
 * The detail binder of chat messages that have no detail view (`ChatEventObserver` picks it for
 * every other message type): it leaves the sheet as it is. Beside AppUtils.kt, the first-commit
 * file of top-level functions, under the name its caller uses.
 */
object AppUtils : MessageBinder {
    override fun bind(view: View, content: ChatMessageContent) {}
}
