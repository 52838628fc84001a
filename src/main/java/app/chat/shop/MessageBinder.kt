package app.chat.shop

import android.view.View
import content.ChatMessageContent

/** Fills the chat message detail sheet's [view] for one kind of message. */
interface MessageBinder {
    fun bind(view: View, content: ChatMessageContent)
}
