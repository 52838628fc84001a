/*
 * Shows a chat row for a message that carries a product: its title, its formatted time, an image
 * loaded through Glide, and a click that opens the message detail sheet. The init block looks up
 * each required child view, throwing NullPointerException when one is missing. It then packs the
 * views into a ChatDetailBinding and sets the product container's margins once, based on
 * alignment. bind() reads the views back from that binding and hides the product card when the
 * message has no product. Every path through bind() ends by applying info margins for the adapter
 * type and the isLastMessageFromSender flag.
 */
package app.chat.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import content.ChatMessageContent
import content.MessageContent
import app.chat.adapter.MessageAdapterType
import db.ChatDetailBinding
import app.image.crop.ImageOptions
import app.chat.types.CornerType
import imageloading.GlideRequestBuilder
import transformations.CornerRadiusTransform as SignatureKey
import app.image.combine.CombinedTransformation as MultiTransform
import app.ui.view.ViewExt
import app.image.corner.RoundedCornerTransform as CornerRadiusTransform
import app.util.TimeFormatter
import app.viewlookup.ViewLookup
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.garnoro.close.R
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView

class ProductMessageViewHolder(
    inflater: LayoutInflater,
    parentView: ViewGroup,
    messageAdapterType: MessageAdapterType,
    isRightAligned: Boolean,
    fragmentManager: FragmentManager
) : BaseChatViewHolder(inflater.inflate(2131558637, parentView, false)) {
    private val messageAdapterType: MessageAdapterType
    private val isRightAligned: Boolean
    val fragmentManager: FragmentManager
    private val binding: ChatDetailBinding

    init {
        this.messageAdapterType = messageAdapterType
        this.isRightAligned = isRightAligned
        this.fragmentManager = fragmentManager
        val itemView = itemView
        val chatAvatarTimeView = ViewLookup.findChildViewById<ChatAvatarAndTimeView>(R.id.avatar_and_date_view, itemView)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.avatar_and_date_view))
        val messageTextView = ViewLookup.findChildViewById<TextView>(2131362743, itemView)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131362743))
        val bubbleImageView = ViewLookup.findChildViewById<ImageView>(2131363272, itemView)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363272))
        val productInfoContainer = ViewLookup.findChildViewById<ConstraintLayout>(R.id.product_info_container, itemView)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.product_info_container))
        val buyMoreView = ViewLookup.findChildViewById<View>(R.id.buy_more, itemView)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.buy_more))
        val productImageView = ViewLookup.findChildViewById<ImageView>(R.id.product_image, itemView)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.product_image))
        val chatMessageContainer = itemView as RelativeLayout
        val productTitle = ViewLookup.findChildViewById<TextView>(R.id.product_title, itemView)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.product_title))
        val productTime = ViewLookup.findChildViewById<TextView>(R.id.product_time, itemView)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.product_time))

        this.binding = ChatDetailBinding(
            chatMessageContainer, bubbleImageView, productInfoContainer, buyMoreView,
            productImageView, productTitle, productTime, 4
        )

        // Right-aligned rows get equal imageMargin on the left and right and no bottom margin.
        // Other rows let applyChatRightMargin set the margins from the adapter type. This runs
        // only once per holder, since isRightAligned never changes.
        if (isRightAligned) {
            val layoutParams = productInfoContainer.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.rightMargin = imageMargin
            layoutParams.leftMargin = imageMargin
            layoutParams.bottomMargin = 0
            productInfoContainer.layoutParams = layoutParams
        } else {
            applyChatRightMargin(messageAdapterType, productInfoContainer)
        }
    }

    override fun bind(index: Int, messageContent: MessageContent, isLastMessageFromSender: Boolean, isLastMessage: Boolean) {
        val chatContent = messageContent as ChatMessageContent
        val currentBinding = binding
        val infoView = currentBinding.container as ConstraintLayout
        val messageTextView = currentBinding.textView as TextView
        // Bubble colours are applied before the product check, so they are set even when the
        // product card ends up hidden.
        this.applyBubbleColors(infoView, messageTextView, chatContent.chatMessage)

        val originalBinding = chatContent.product
        // A null product, or a null returned from product(), sends bind() to the hidden-card
        // branch below.
        val productData = originalBinding?.product()

        val cardBinding = currentBinding.container as ConstraintLayout
        val parentView = itemView
        val adapterType = messageAdapterType

        if (productData != null) {
            ViewExt.show(cardBinding)

            val productTitle = productData.title
            ViewExt.bindText(messageTextView, productTitle)

            val timeValue = productData.time
            val timeZone = productData.timeZone
            // The formatter receives both the product's time and the product's own timeZone value.
            val formattedTime = TimeFormatter.format(timeValue, timeZone)
            ViewExt.bindText(currentBinding.footerView as TextView, formattedTime)

            val isChatAdapter = adapterType == MessageAdapterType.CHAT
            val imageView = currentBinding.bodyView as ImageView
            // Image sizing receives the message, whether this adapter is CHAT, and the row's
            // alignment.
            this.resizeImage(imageView, cardBinding, chatContent.chatMessage, isChatAdapter, isRightAligned)

            val context = parentView.context
            val imageContent = chatContent.image
            val priority = Priority.NORMAL
            // Always TOP here, unlike the multi-message bubble, which chooses between LEFT and
            // TOP_LEFT depending on its button link.
            val cornerType = CornerType.TOP

            // With no context or no image, no request is made and the image view is cleared, so a
            // recycled row shows no stale picture.
            if (context != null && imageContent != null) {
                val requestBuilder = Glide.with(context) as GlideRequestBuilder
                requestBuilder.load(imageContent.url)
                    .signature(SignatureKey(imageContent.signature))
                    .priority(priority)
                    .transform(MultiTransform(ImageOptions(), CornerRadiusTransform(cornerRadius, cornerType)))
                    .into(imageView)
            } else {
                Glide.with(imageView).clear(imageView)
            }

            // isLastMessage is passed as detailDisabled, so the last message's row ignores clicks
            // while every other row opens the detail sheet.
            val detailClickListener = MessageDetailClickListener(isLastMessage, chatContent, this)
            parentView.setOnClickListener(detailClickListener)

            val progressBar = currentBinding.actionView
            val imageViewToCheck = currentBinding.image as ImageView

            // The last message shows actionView and hides the image view, and every other row does
            // the reverse. Both visibilities are set on every bind so that a recycled row never
            // keeps the previous state.
            if (isLastMessage) {
                imageViewToCheck.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            } else {
                imageViewToCheck.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
        } else {
            // Removing the listener stops a recycled row from opening the detail of a product it
            // showed earlier.
            ViewExt.hide(cardBinding)
            parentView.setOnClickListener(null)
        }

        // Extra message content is bound only for CHAT rows that are not right-aligned. For
        // example, a right-aligned CHAT row skips this call.
        val needsContent = (adapterType == MessageAdapterType.CHAT) && !isRightAligned
        if (needsContent) {
            this.bindMessageContent(parentView, cardBinding, chatContent)
        }

        // Runs for every message, with or without a product.
        this.applyInfoMargins(cardBinding, adapterType, isLastMessageFromSender)
    }
}
