package app.chat.holder

import android.view.ViewGroup
import android.widget.TextView
import com.garnoro.close.ui.chat.ChatController
import content.ChatMessageContent
import content.MessageContent

/**
 * The row of a ticket (purchased item) message: its text; a tap opens the purchases viewer on the
 * message's first ticket, through [PurchasesClickListener].
 */
class PurchaseMessageViewHolder(parent: ViewGroup, val chatController: ChatController) :
    BaseChatViewHolder(TextView(parent.context)) {

    override fun bind(position: Int, messageContent: MessageContent, isFirst: Boolean, isLast: Boolean) {
        val content = messageContent as ChatMessageContent
        (itemView as TextView).text = content.message.text
        itemView.setOnClickListener(PurchasesClickListener(this, content, 0))
    }
}
