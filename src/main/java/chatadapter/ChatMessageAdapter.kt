package chatadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.MessageAdapterType
import app.chat.adapter.ChatMessageListAdapter
import app.chat.holder.BaseChatViewHolder
import com.garnoro.close.ui.chat.ChatController
import content.ChatMessageContent
import content.HeaderContent
import content.MessageContent
import display.MessageDisplayType
import holder.ChatMessageHolder

/**
 * The rows of a chat's messages shown as bubbles: each stored message in the layout of who sent it,
 * and each queued upload as the app user's bubble. [displayMode] says which list it fills (the chat
 * or the info feed); [appUserBubbleColor] and [appUserTextColor] colour the app user's bubbles
 * (null keeps the layout's colours).
 */
class ChatMessageAdapter(
    private val controller: ChatController,
    val displayMode: MessageAdapterType,
) : ChatMessageListAdapter<BaseChatViewHolder>() {

    var appUserBubbleColor: Int? = null
    var appUserTextColor: Int? = null

    /** The rows shown, in order. */
    var items: List<MessageContent> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is ChatMessageContent -> item.type().ordinal
        else -> MessageDisplayType.APP_USER.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChatViewHolder =
        ChatMessageHolder(
            LayoutInflater.from(parent.context),
            parent,
            MessageDisplayType.entries[viewType],
            this,
            controller
        )

    override fun onBindViewHolder(holder: BaseChatViewHolder, position: Int) {
        holder.bind(position, items[position], position == 0, position == items.size - 1)
    }

    override fun positionOf(uuid: String): Int {
        val index = items.indexOfFirst {
            when (it) {
                is ChatMessageContent -> it.chatMessage.uuid == uuid
                is HeaderContent -> it.data.chatMessageUuid == uuid
                else -> false
            }
        }
        return if (index >= 0) index else RecyclerView.NO_POSITION
    }
}
