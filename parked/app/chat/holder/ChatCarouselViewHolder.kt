/*
 * Shows a message's children as a nested scrolling list inside one chat row. Construction checks
 * the row's required views and gives the inner RecyclerView a MultiTypeAdapter that reads this
 * holder's factory and isOwnMessage to build and bind each child. bind swaps in the children,
 * restores the scroll position cached for the message id and, for CHAT adapters, binds the row's
 * shared parts.
 */
package app.chat.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import db.CardBinding
import chatstate.MessagePositionCache
import chattype.MessageAdapterType
import chatview.CarouselPositionCallback
import chatview.ChatViewHolderFactory
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView
import com.garnoro.close.utils.LogForCrashlyticsException
import layoutmanager.LayoutManagers
import messagecontent.ChatBubbleContent
import messagecontent.ChatMessageContent
import messagecontent.MessageContent
import scroll.CarouselLog
import scroll.CarouselScrollHandler
import tracking.ChatSheetTheme

class ChatCarouselViewHolder(
    inflater: LayoutInflater,
    parentView: ViewGroup,
    val chatViewHolderFactory: ChatViewHolderFactory,
    val chatTracker: ChatSheetTheme,
    val chatMessageAdapterType: MessageAdapterType,
    val positionMap: MessagePositionCache
) : BaseChatViewHolder(
    inflater.inflate(R.layout.carousel_item, parentView, false)
) {
    /**
     * Passing this selects the adapter's chat mode and lets it read isOwnMessage and
     * chatViewHolderFactory from this holder.
     */
    val carouselAdapter = MultiTypeAdapter(this)
    val binding: CardBinding
    /**
     * The adapter reads this as each child is bound, so bind sets it before refreshing the
     * adapter.
     */
    var isOwnMessage: Boolean = false

    init {
        // A lookup whose cast yields null ends in missing, which throws with the resource name, so
        // a layout lacking a required view fails while the row is built.
        val recyclerView = B4.i_2.p(R.id.recycler_view, itemView) as RecyclerView?
            ?: missing(R.id.recycler_view)
        B4.i_2.p(2131362180, itemView) as ChatAvatarAndTimeView? ?: missing(2131362180)
        val titleView = B4.i_2.p(2131362743, itemView) ?: missing(2131362743)
        titleView as TextView
        binding = CardBinding(4, itemView as RelativeLayout, recyclerView)
        recyclerView.apply {
            val layoutManager: LinearLayoutManager = LayoutManagers.Carousel(0)
            // Lets up to five children be prefetched when this list is nested in the chat list.
            layoutManager.initialPrefetchItemCount = 5

            adapter = carouselAdapter
            this.layoutManager = layoutManager
            CarouselScrollHandler(layoutManager, this, carouselAdapter).attach(CarouselPositionCallback(7, this@ChatCarouselViewHolder))

            if (chatMessageAdapterType == MessageAdapterType.CHAT) {
                // Only CHAT rows replace the right padding, with chatRightMargin minus
                // imageMargin; for example 24 and 8 give 16 pixels, while the other sides keep
                // their padding.
                val extraRight = chatRightMargin - imageMargin
                setPadding(
                    paddingLeft,
                    paddingTop,
                    extraRight,
                    paddingBottom,
                )
            }

            I2.S_2().a(this)
        }
    }

    /**
     * Returning Nothing lets a call stand on the right of ?: in a non-null initializer.
     */
    private fun missing(id: Int): Nothing {
        val name = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + "$name")
    }

    /**
     * Reports only the first item, with position 1 and the current item count; an empty list makes
     * getOrNull return null and falls to the logging branch, while a first item of another type
     * throws on the cast.
     */
    override fun reset() {
        val position = 1
        (carouselAdapter.items.getOrNull(0) as ChatMessageContent?)?.apply {
            // Track the carousel view for its first item
            chatTracker.trackCarouselView(
                message = message,
                newPosition = position,
                newSize = carouselAdapter.items.size,
            )
        } ?: run {
            LogForCrashlyticsException("Should have item data for carousel position: $position", null)
            CarouselLog.level
        }
    }

    override fun bind(
        position: Int,
        messageContent: MessageContent,
        selected: Boolean,
        isOwnMessage: Boolean
    ) {
        val content = messageContent as ChatBubbleContent
        this.isOwnMessage = isOwnMessage

        carouselAdapter.apply {
            items.clear()
            items.addAll(content.children)
            notifyDataSetChanged()
        }

        binding.recyclerView.run {
            content.message.messageId?.let {
                // Messages without a cached position start at index 0; a null messageId skips
                // scrolling and keeps the recycled list's position.
                val itemPosition = positionMap.positions[it] ?: 0
                scrollToPosition(itemPosition)
            }
        }

        if (chatMessageAdapterType == MessageAdapterType.CHAT) {
            bindMessageContent(
                itemView = itemView,
                recyclerView = binding.recyclerView,
                messageContent = content
            )
        }
    }
}
