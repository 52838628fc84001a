/*
 * Opens the chat message detail sheet for a product message on click, passing only the message
 * UUID and showing the sheet through the holder's fragment manager. When detailDisabled is true
 * the click does nothing. ProductMessageViewHolder passes its isLastMessage flag as
 * detailDisabled.
 */
package app.chat.holder

import android.os.Bundle
import android.view.View
import content.ChatMessageContent
import app.lantavia.ChatMessageSheet

class MessageDetailClickListener(
    private val detailDisabled: Boolean,
    private val messageContent: ChatMessageContent,
    private val holder: ProductMessageViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val content = messageContent
        val holder = holder
        if (!detailDisabled) {
            val messageUuid = content.chatMessage.uuid
            val detailFragment = ChatMessageSheet()
            val arguments = Bundle()
            arguments.putString("ARGS_CHAT_MESSAGE_UUID", messageUuid)
            detailFragment.setArguments(arguments)
            val fragmentManager = holder.fragmentManager
            detailFragment.show(fragmentManager, "ChatMessageDetailFragment")
        }
    }
}
