/*
 * Binds one of two chat row layouts, chosen by which constructor built the holder: a single
 * message bubble with an optional buy-more zone (viewType 0) or a paged collection of products
 * (viewType 1). Each constructor inflates its layout, collects the needed views into a binding
 * object and stores either a default button label or a remote config in labelOrConfig. bind()
 * later casts the binding and that field back to the types its constructor chose, so the
 * constructor, viewType, binding and labelOrConfig must always agree. Both branches finish with
 * resizeBubble on their outer view, passing the adapter type and the isSameSender flag.
 */
package app.chat.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.api.convert.ChatMessageContent
import app.api.convert.MessageContent
import app.binding.Binding
import app.chat.adapter.MessageAdapterType
import app.chat.collection.CollectionPagerAdapter
import app.chat.collection.item.ProductItemWrapper
import app.compare.ComparatorBuilder
import app.config.RemoteConfig
import db.CardBinding
import db.ChatDetailBinding
import app.dispatch.SwitchLambda
import app.image.bitmap.ImageOptions
import app.image.corner.CornerType
import app.image.glide.GlideRequestBuilder
import app.image.key.SignatureKey
import app.image.transform.MultiTransform
import app.ui.view.ViewExt
import app.util.CornerRadiusTransform
import app.viewlookup.ViewLookup
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.garnoro.close.ui.chat.ChatController
import com.garnoro.close.ui.view.WrapContentViewPager

class MultiMessageViewHolder : BaseChatViewHolder {
    /**
     * Set once by the constructor: 0 for the bubble layout and 1 for the pager layout. bind()
     * takes the bubble branch only for 0, and any other value takes the pager branch.
     */
    private val viewType: Int
    val chatListener: ChatController
    private val messageAdapterType: MessageAdapterType
    /**
     * Holds a CardBinding for the pager layout or a ChatDetailBinding for the bubble layout.
     * bind() casts it without checking, so it must match viewType.
     */
    private val binding: Binding
    // Remote config for the collection pager layout, "buy more" label for the single product layout
    private val labelOrConfig: Any

    /**
     * The inflated root is itself the WrapContentViewPager, so it is cast directly and passed
     * twice to CardBinding, and no child lookups are needed.
     */
    constructor(inflater: LayoutInflater, parentView: ViewGroup, chatListener: ChatController, remoteConfig: RemoteConfig, messageAdapterType: MessageAdapterType) : super(inflater.inflate(2131558644, parentView, false)) {
        this.viewType = 1
        this.chatListener = chatListener
        this.labelOrConfig = remoteConfig
        this.messageAdapterType = messageAdapterType
        val pager = itemView as WrapContentViewPager
        binding = CardBinding(0, pager, pager)
    }

    /**
     * Every child looked up below is required. A missing one throws NullPointerException with the
     * resource name, so a broken layout fails when the holder is created rather than later in
     * bind().
     */
    constructor(inflater: LayoutInflater, viewParent: ViewGroup, chatListener: ChatController, messageAdapterType: MessageAdapterType) : super(inflater.inflate(2131558636, viewParent, false)) {
        this.viewType = 0
        this.chatListener = chatListener
        this.messageAdapterType = messageAdapterType
        // Fallback text that bind() uses when a message has a button link but a null button text.
        this.labelOrConfig = resources.getString(2132017257)
        val rootView = itemView
        val zoneContainer = ViewLookup.findChildViewById<FrameLayout>(R.id.zone_container, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.zone_container))
        val buyMoreButton = ViewLookup.findChildViewById<AppCompatButton>(R.id.buy_more_button, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.buy_more_button))
        val buttonContainer = ViewLookup.findChildViewById<LinearLayout>(R.id.button_container, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.button_container))
        val bubbleImageView = ViewLookup.findChildViewById<ImageView>(R.id.bubble_image_view, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.bubble_image_view))
        val messageText = ViewLookup.findChildViewById<TextView>(R.id.message_text, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.message_text))
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        val cardContainer = rootView as RelativeLayout
        val buttonWrapper = ViewLookup.findChildViewById<LinearLayout>(R.id.button_wrapper, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.button_wrapper))
        binding = ChatDetailBinding(cardContainer, zoneContainer, buyMoreButton, buttonContainer, bubbleImageView, messageText, buttonWrapper, 3)
        // Runs only after binding is assigned, and receives the button container found above.
        bindBuyMore(messageAdapterType, buttonContainer)
    }

    override fun bind(index: Int, messageContent: MessageContent, isSameSender: Boolean, isLastMessage: Boolean) {
        val adapterType = this.messageAdapterType
        val currentBinding = this.binding
        when (this.viewType) {
            0 -> {
                val chatContent = messageContent as ChatMessageContent
                val detailBinding = currentBinding as ChatDetailBinding
                val topContainer = detailBinding.bodyView as LinearLayout
                val messageTextView = detailBinding.textView as TextView
                val chatMessage = chatContent.chatMessage
                // applyInfo runs before the text is set and receives the body container, the text
                // view and the message.
                applyInfo(topContainer, messageTextView, chatMessage)
                messageTextView.text = chatMessage.text
                (detailBinding.footerView as LinearLayout).setOnClickListener(MessageActionClickListener(this, chatContent, 0))
                val zoneContainer = detailBinding.container as FrameLayout
                val buttonLabel = chatMessage.buttonLink
                val cornerType: CornerType
                // A non-empty buttonLink shows the zone and selects CornerType.TOP_LEFT. A null or
                // empty link hides the zone and selects LEFT. The image transform below uses the
                // chosen corner type.
                if (buttonLabel != null && buttonLabel.length > 0) {
                    cornerType = CornerType.TOP_LEFT
                    ViewExt.show(zoneContainer)
                    val buyMoreTextValue = chatMessage.buttonText
                    val buyMoreButton = detailBinding.actionView as AppCompatButton
                    // buttonText is used whenever it is non-null, even if it is empty. Only null
                    // falls back to the label that the constructor loaded.
                    if (buyMoreTextValue != null) {
                        buyMoreButton.text = buyMoreTextValue
                    } else {
                        buyMoreButton.text = this.labelOrConfig as String
                    }
                    buyMoreButton.setOnClickListener(MessageActionClickListener(this, chatContent, 1))
                } else {
                    cornerType = CornerType.LEFT
                    ViewExt.hide(zoneContainer)
                }
                val bubbleImageView = detailBinding.image as ImageView
                val imageContent = chatContent.image
                val priority = Priority.NORMAL
                val context = this.context
                // With no context or no image, no request is made and the image view is cleared.
                if (context != null && imageContent != null) {
                    // The signature key ties the cached image to imageContent.signature, so a new
                    // signature forces a fresh load even when the URL is the same.
                    val requestBuilder = Glide.with(context) as GlideRequestBuilder
                    requestBuilder.load(imageContent.url)
                        .signature(SignatureKey(imageContent.signature))
                        .priority(priority)
                        .transform(MultiTransform(ImageOptions(), CornerRadiusTransform(cornerRadius, cornerType)))
                        .into(bubbleImageView)
                } else {
                    // Clearing cancels any pending request and empties the view, so a reused row
                    // does not keep an image from a previous bind.
                    Glide.with(bubbleImageView).clear(bubbleImageView)
                }
                resizeBubble(detailBinding.bodyView as LinearLayout, adapterType, isSameSender)
            }
            else -> {
                val chatContent = messageContent as ChatMessageContent
                val collectionContent = chatContent.collection
                val cardBinding = currentBinding as CardBinding
                val pagerView = cardBinding.pager as WrapContentViewPager
                val existingAdapter = pagerView.adapter
                val pagerAdapter = existingAdapter as? CollectionPagerAdapter
                val viewPager = cardBinding.pager as WrapContentViewPager
                val parentView = itemView
                // The adapter is created only when the pager has no CollectionPagerAdapter yet. It
                // gets the adapter_shadow colour resolved against the current theme, and later
                // binds reuse it.
                val resolvedAdapter = if (pagerAdapter == null) {
                    val resources = parentView.resources
                    val themeContext = parentView.context
                    val colorResId = R.color.adapter_shadow
                    val themeID = themeContext.theme
                    val colorValue = resources.getColor(colorResId, themeID)
                    val newAdapter = CollectionPagerAdapter(colorValue, false)
                    viewPager.adapter = newAdapter
                    newAdapter
                } else {
                    pagerAdapter
                }
                // The page margin and the initial height are applied again on every bind, whether
                // the adapter is new or reused.
                viewPager.pageMargin = parentView.resources.getDimensionPixelOffset(R.dimen.counter_padding_horizontal)
                val paddingSize = resources.getDimensionPixelSize(R.dimen.collection_padding)
                viewPager.setInitialHeight(paddingSize)
                val messageSender = chatContent.sender
                val youString = parentView.context.getString(R.string.you)
                val itemList = collectionContent?.items

                // Each product is wrapped with a sender label. That label is built from the
                // message sender, the product's senderId and the localized "you" string. The
                // wrapped list is then sorted with ComparatorBuilder(12). A null collection or
                // null items give an empty list, so the adapter is emptied rather than left
                // holding the old items.
                val wrappedList = if (itemList != null) {
                    val mappedList = ArrayList<ProductItemWrapper>(itemList.size)
                    for (productMessage in itemList) {
                        val senderLabel = android.support.v4.media.session.b_2.e(messageSender, productMessage.product().senderId, youString)
                        val productItem = ProductItemWrapper(productMessage, null, null, senderLabel)
                        mappedList.add(productItem)
                    }
                    mappedList.sortedWith(ComparatorBuilder(12))
                } else {
                    null
                }
                val validList = wrappedList ?: emptyList()
                // notifyDataSetChanged has to follow the assignment, or the pager keeps drawing
                // the previous pages.
                resolvedAdapter.items = validList
                resolvedAdapter.notifyDataSetChanged()
                // The click handler is replaced on each bind, so it always carries the current
                // chatContent.
                resolvedAdapter.onItemClick = SwitchLambda(this, 7, chatContent)

                val itemsCollection = collectionContent?.items
                // The pager jumps to the first page without animation only when there are items.
                // An empty or missing list leaves the current item unchanged.
                if (itemsCollection != null && !itemsCollection.isEmpty()) {
                    viewPager.setCurrentItem(0, false)
                }

                resizeBubble(viewPager, adapterType, isSameSender)
            }
        }
    }
}
