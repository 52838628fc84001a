/*
 * Binds the rows of a chat list in one holder class: message bubbles, header rows with a delivery
 * status, link or button cards, and timetable rows that list receipts. Each constructor inflates
 * its own layout, builds its binding and records a viewType. bind switches on that viewType and
 * casts the Any-typed binding, adapter and adapterType fields back to what that constructor
 * stored. Message bubbles keep per-row state in View tags (message id, signature, image-loaded
 * flag, corner radius and bubble colour), so a recycled row can skip reloading text and images
 * when the same message binds again. The helpers applyMargins, applyTopMargin, setThumbnailSize,
 * bindImage, bindText and tintMessageBubble cast binding to MessageBinding, so they must only run
 * on holders built by the first constructor.
 */
package holder

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.callbacks.ActionClickListener
import app.chat.holder.BaseChatViewHolder
import app.chat.holder.ChatImageClickListener
import app.chat.holder.ChatMediaClickListener
import app.chat.holder.UrlClickListener
import chatadapter.ChatMessageAdapter
import app.chat.adapter.ChatAdapterState
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.garnoro.close.R
import com.garnoro.close.ui.chat.ChatController
import content.ChatMessageContent
import content.HeaderContent
import content.ImageGroupContent
import content.MessageContent
import db.ChatMessageBinding
import db.EventToggleBinding
import db.RoleSelectionBinding
import display.MessageDisplayType
import imagerequests.AppRequestManager
import imagerequests.B
import imagerequests.T
import imagerequests.V
import imagerequests.Y
import images.ImageLoader
import adapter.MessageAdapterType
import entity.HeaderData
import content.MessageImage as ImageContent
import app.chat.types.CornerType
import model.MessageAction
import types.MessageKind
import model.QueueItemStatus
import types.SenderType
import extensions.hideView
import extensions.showView
import util.CornerRadiusTransform
import views.ViewLookup
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One holder type serves every row layout of the chat list. Which members are valid depends on the
 * constructor that built it, because bind and the helpers cast the shared fields to the types that
 * constructor stored.
 */
class ChatMessageHolder : BaseChatViewHolder {

    /**
     * Selects the branch in bind. The first constructor sets 0, the timetable constructor sets 3,
     * and the card constructor copies its displayType, where 2 is the button card and other values
     * are the link card.
     */
    val viewType: Int
    /**
     * Holds a ChatMessageAdapter (first constructor), a ChatAdapterState (timetable constructor)
     * or a MessageAdapterType (card constructor). Each bind branch casts it to the matching type.
     */
    val adapter: Any
    /**
     * Holds a ChatController (first and card constructors) or a MessageAdapterType (timetable
     * constructor). The timetable branch of bind reads it back as the MessageAdapterType for
     * applyInfoMargins.
     */
    val adapterType: Any
    /**
     * Holds a MessageBinding, ChatMessageBinding, EventToggleBinding or RoleSelectionBinding,
     * matching the constructor that ran.
     */
    val binding: Any
    /**
     * Holds contentLayout's original bottom margin, captured the first time a header row binds on
     * this holder. A later chat message bind restores it. It stays null until a header has been
     * bound.
     */
    private var contentBottomMarginBase: Int? = null

    /**
     * Chooses the bubble layout from the display type. APP_USER gets the right-aligned layout,
     * OTHER_USER and SHOW share the left-aligned one, and CHAT gets its own. Any other value
     * throws before the holder exists.
     */
    constructor(
        inflater: LayoutInflater,
        parent: ViewGroup,
        messageType: MessageDisplayType,
        chatMessageAdapter: ChatMessageAdapter,
        clickListener: ChatController
    ) : super(
        inflater.inflate(
            when (messageType) {
                MessageDisplayType.APP_USER -> R.layout.item_message_right
                MessageDisplayType.OTHER_USER, MessageDisplayType.SHOW -> R.layout.item_message_left
                MessageDisplayType.CHAT -> R.layout.chat_message_item
                else -> throw IllegalArgumentException("View type unsupported")
            }, parent, false
        )
    ) {
        viewType = 0
        adapter = chatMessageAdapter
        adapterType = clickListener
        // MessageBinding receives the message type together with the inflated view.
        binding = MessageBinding(itemView, messageType)
    }

    /**
     * Builds a timetable row. The adapter state is kept in adapter, and the display type is kept
     * in adapterType for margin handling.
     */
    constructor(
        inflater: LayoutInflater,
        parent: ViewGroup,
        adapter: ChatAdapterState,
        display: MessageAdapterType
    ) : super(inflater.inflate(LAYOUT_TIMETABLE_MESSAGE, parent, false)) {
        // A value of 3 routes bind to its final else branch, which draws the timetable and its
        // receipts.
        viewType = 3
        this.adapter = adapter
        this.adapterType = display
        val binding = ChatMessageBinding.bind(itemView)
        this.binding = binding
        // The bubble container gets the chat right margin once, at creation, and is not
        // recalculated on each bind.
        val linearLayout = binding.bubbleLayout as LinearLayout
        applyChatRightMargin(display, linearLayout)
    }

    /**
     * Raw integer keys for View.setTag and raw layout ids. Android requires setTag(int, Object)
     * keys to be resource ids, so these must stay in step with the generated resources.
     */
    companion object {
        // View tag keys
        private const val TAG_MESSAGE_ID = 2131361816
        private const val TAG_MESSAGE_SIGNATURE = 2131361815
        private const val TAG_IMAGE_LOADED = 2131361810

        // Layouts
        private const val LAYOUT_TIMETABLE_MESSAGE = 2131558645
        private const val LAYOUT_BUTTON_MESSAGE = 2131558630
        private const val LAYOUT_LINK_MESSAGE = 2131558629
    }

    /**
     * Builds a card row. displayType 2 inflates the button layout and any other value inflates the
     * link layout. The same value becomes viewType, which picks the bind branch that reads this
     * binding.
     */
    constructor(
        inflater: LayoutInflater,
        parent: ViewGroup,
        controller: ChatController,
        adapter: MessageAdapterType,
        displayType: Int // 2 = kaart met knop, anders kaart met link
    ) : super(
        inflater.inflate(
            if (displayType == 2) LAYOUT_BUTTON_MESSAGE else LAYOUT_LINK_MESSAGE,
            parent,
            false
        )
    ) {
        viewType = displayType
        this.adapterType = controller
        this.adapter = adapter
        val view = itemView
        when (displayType) {
            2 -> {
                // Looks up each required child in a fixed order. missingId always names the child
                // being checked, so when a lookup fails the thrown message names the first absent
                // view rather than a generic error.
                val binding = run {
                    var missingId = 2131362711
                    val layout: LinearLayout? = ViewLookup.findChild(2131362711, view)
                    if (layout != null) {
                        missingId = 2131362712
                        // These TextViews are only checked for presence and are not passed into
                        // the binding.
                        if (ViewLookup.findChild<TextView>(2131362712, view) != null) {
                            missingId = 2131362782
                            val button: AppCompatButton? = ViewLookup.findChild(2131362782, view)
                            if (button != null) {
                                missingId = 2131362783
                                if (ViewLookup.findChild<TextView>(2131362783, view) != null) {
                                    // The root is cast to RelativeLayout, so the button layout's
                                    // root must be that type or this cast throws.
                                    return@run EventToggleBinding(view as RelativeLayout, layout, button, 1)
                                }
                            }
                        }
                    }
                    // Reached only when one of the lookups above returned null. getResourceName
                    // turns the remembered id into its resource name for the message.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
                this.binding = binding
                // The container receives the same right-margin treatment as the other row types,
                // based on the MessageAdapterType passed in.
                val lineairlayout = binding.primaryButton as LinearLayout
                applyChatRightMargin(adapter, lineairlayout)
            }
            else -> {
                // Uses the same ordered presence check for the link card. Here the image and text
                // views found are handed to the binding.
                val binding = run {
                    var missingId = 2131362707
                    if (ViewLookup.findChild<AppCompatButton>(2131362707, view) != null) {
                        missingId = 2131362708
                        val layout: LinearLayout? = ViewLookup.findChild(2131362708, view)
                        if (layout != null) {
                            missingId = 2131362709
                            val image: ImageView? = ViewLookup.findChild(2131362709, view)
                            if (image != null) {
                                missingId = 2131362710
                                val text: TextView? = ViewLookup.findChild(2131362710, view)
                                if (text != null) {
                                    return@run RoleSelectionBinding(view as RelativeLayout, layout, image, text, 2)
                                }
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
                this.binding = binding
                // The link card's container is adjusted for the right margin, just like the button
                // card's.
                val lineairlayout = binding.secondaryLabel as LinearLayout
                applyChatRightMargin(adapter, lineairlayout)
            }
        }
    }

    /**
     * Dispatches on viewType. 0 draws bubbles or headers, 1 the link card, 2 the button card, and
     * any other value the timetable row. first is only used by the card and timetable branches for
     * margins.
     */
    override fun bind(position: Int, item: MessageContent, first: Boolean, last: Boolean) {
        when (viewType) {
            0 -> {
                val binding = binding as MessageBinding
                val adapter = adapter as ChatMessageAdapter
                // topSpacing is applied when the text is hidden and bottomSpacing when it is
                // shown, to the image and footer bottom margins.
                val topSpacing = timestampSpacing
                val bottomSpacing = imageBottomMargin
                if (item is ChatMessageContent) {
                    val messageContent: ChatMessageContent = item
                    val message = messageContent.chatMessage
                    val messageType = messageContent.type()
                    // Compares the tags from the previous bind before overwriting them. Both being
                    // true means the same message with an unchanged signature, which lets the text
                    // rebinding below be skipped.
                    val messageId = itemView.getTag(TAG_MESSAGE_ID) == message.id
                    val messageSig = itemView.getTag(TAG_MESSAGE_SIGNATURE) == message.signature

                    itemView.setTag(TAG_MESSAGE_ID, message.id)
                    itemView.setTag(TAG_MESSAGE_SIGNATURE, message.signature)
                    val senderType = message.senderType
                    // Only SHOW and APP_USER senders get a bubble tint here. Other sender types
                    // leave the bubble colours untouched.
                    if (senderType == SenderType.SHOW || senderType == SenderType.APP_USER) {
                        val bubbleHex = message.bubbleColorHex
                        // A non-empty hex is prefixed with '#', so "1A2B3C" parses as #1A2B3C. A
                        // parse failure yields null, and tintMessageBubble then skips that colour.
                        // An empty or missing hex falls back to the adapter colour for the app
                        // user, or the default colour for shows.
                        val bubbleColor: Int? = if (!bubbleHex.isNullOrEmpty()) {
                            try {
                                Color.parseColor("#$bubbleHex")
                            } catch (e: Exception) {
                                null
                            }
                        } else if (senderType == SenderType.APP_USER) adapter.appUserBubbleColor else defaultBubbleColor
                        // Text colour follows the same rules as the bubble colour: parsed hex
                        // first, null on failure, otherwise a fallback chosen by sender type.
                        val textHex = message.textColorHex
                        val textColor: Int? = if (!textHex.isNullOrEmpty()) {
                            try {
                                Color.parseColor("#$textHex")
                            } catch (e: Exception) {
                                null
                            }
                        } else if (senderType == SenderType.APP_USER) adapter.appUserTextColor else defaultTextColor
                        tintMessageBubble(
                            bubbleColor,
                            textColor
                        )
                    }

                    with(binding) {
                        // Text is reapplied only when the message id or signature changed since
                        // the last bind of this view.
                        if (!messageId || !messageSig) {
                            // Video, text and image messages show their text as is. Any other kind
                            // gets a fixed notice line before its text.
                            val text = when (message.kind) {
                                MessageKind.VIDEO -> message.text
                                MessageKind.TEXT -> message.text
                                MessageKind.IMAGE -> message.text
                                else -> "Een onbekend type wordt nog niet volledig ondersteund.\n${message.text}"
                            }

                            // Beheer tekstweergave
                            if (!text.isNullOrEmpty()) {
                                // Margins are adjusted only when visibility actually flips, so
                                // repeated binds with text keep the margins they already have.
                                if (messageTextView.visibility == View.GONE) {
                                    showView(messageTextView)
                                    (messageImageView.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                                        bottomSpacing
                                    (includedFooter.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                                        bottomSpacing
                                }
                                // bindText also resizes the text for symbol-only messages and sets
                                // the top margin.
                                bindText(text, messageType, position)
                            } else if (messageTextView.visibility == View.VISIBLE) {
                                hideView(messageTextView)
                                (messageImageView.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                                    topSpacing
                                (includedFooter.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                                    topSpacing
                            }
                        }
                        // Afbeelding of videoThumbnail is aanwezig
                        if (message.kind == MessageKind.IMAGE || message.kind == MessageKind.VIDEO) {
                            // In INFO mode, media rows take the avatar start and end margins on
                            // both sides of the content.
                            if (adapter.displayMode == MessageAdapterType.INFO) {
                                contentLayout.layoutParams = (contentLayout.layoutParams as RelativeLayout.LayoutParams).apply {
                                    leftMargin = avatarMarginStart
                                    rightMargin = avatarMarginEnd
                                }
                            }

                            // A group row shows up to two previews in the footer instead of the
                            // single image view. The loaded flag is cleared so a later
                            // single-image bind on this view reloads.
                            if (messageContent is ImageGroupContent) {
                                itemView.setTag(TAG_IMAGE_LOADED, false)

                                hideView(messageImageView)
                                showView(includedFooter)
                                hideView(pictureOrVideoBackground)

                                val images = messageContent.images

                                val leftImage =
                                    images.firstOrNull()?.imageContent
                                val rightImage =
                                    images.getOrNull(1)?.imageContent

                                if (leftImage != null) {
                                    ImageLoader.loadImage(
                                        context,
                                        preview1,
                                        leftImage,
                                        CornerType.TOP,
                                        imageCornerRadius,
                                        Priority.NORMAL,
                                        null
                                    )
                                } else {
                                    preview1.setImageBitmap(null)
                                }

                                // The badge shows the count of images beyond the first. For
                                // example, 5 images gives "+4".
                                val repeatCount = images.size - 1
                                if (rightImage != null) {
                                    // Only the second preview load gets a listener, and it is
                                    // built around this holder.
                                    val listener =
                                        ReadReceiptHolderListener(this@ChatMessageHolder)
                                    ImageLoader.loadImage(
                                        context,
                                        preview2,
                                        rightImage,
                                        CornerType.BOTTOM,
                                        imageCornerRadius,
                                        Priority.NORMAL,
                                        listener
                                    )
                                } else {
                                    preview2.setImageBitmap(null)
                                }
                                hidePlusView.text = "+$repeatCount"
                                applyMargins(position, messageType)
                            } else {
                                // The loaded flag and stored corner radius decide whether the
                                // single image can be left as is.
                                val messageImageLoaded = itemView.getTag(TAG_IMAGE_LOADED)

                                val imageConfigChange = itemView.getTag(R.id.chatMessageImageRadius)
                                // A view with no stored radius counts as the same configuration.
                                // Otherwise the stored radius must equal the current image's
                                // radius.
                                val isSameImageConfig = when {
                                    imageConfigChange != null -> {
                                        val imageConfig = messageContent.imageContent
                                        imageConfigChange == imageConfig?.cornerRadius
                                    }
                                    else -> {
                                        true
                                    }
                                }
                                // The image reload is skipped only for the same message id with
                                // the same radius and a loaded flag of true. Unlike the text
                                // check, a changed signature alone does not force a reload.
                                val imageAlreadyLoaded = messageId && isSameImageConfig && messageImageLoaded == true

                                if (!imageAlreadyLoaded) {
                                    hideView(includedFooter)
                                    val imageView = messageImageView
                                    showView(imageView)
                                    val imageContent = messageContent.imageContent
                                    if (imageContent != null) {
                                        // The tags are written before loading, so the next bind of
                                        // the same message finds them set.
                                        itemView.setTag(TAG_IMAGE_LOADED, true)
                                        itemView.setTag(R.id.chatMessageImageRadius, imageContent.cornerRadius)
                                        bindImage(
                                            imageContent,
                                            messageType,
                                            position
                                        )
                                    } else {
                                        itemView.setTag(TAG_IMAGE_LOADED, false)
                                        // Without image content, the message's own width and
                                        // height reserve space. A zero or negative dimension falls
                                        // back to the spacing height in setThumbnailSize.
                                        setThumbnailSize(
                                            message.width,
                                            message.height
                                        )
                                        imageView.setImageBitmap(null)
                                        applyTopMargin(position, messageType)
                                    }
                                }
                            }
                            // Image groups with at least two entries get a click listener per
                            // preview with indexes 0 and 1. Single images use the media listener
                            // with 0, and videos use it with 1.
                            if (message.kind == MessageKind.IMAGE) {
                                if (messageContent is ImageGroupContent && messageContent.images.size >= 2) {
                                    preview1.setOnClickListener(
                                        ChatImageClickListener(
                                            this@ChatMessageHolder,
                                            messageContent,
                                            0
                                        )
                                    )

                                    preview2.setOnClickListener(
                                        ChatImageClickListener(
                                            this@ChatMessageHolder,
                                            messageContent,
                                            1
                                        )
                                    )
                                } else {
                                    messageImageView.setOnClickListener(
                                        ChatMediaClickListener(
                                            this@ChatMessageHolder,
                                            message,
                                            0
                                        )
                                    )
                                }
                            } else if (message.kind == MessageKind.VIDEO) {
                                messageImageView.setOnClickListener(
                                    ChatMediaClickListener(
                                        this@ChatMessageHolder,
                                        message,
                                        1
                                    )
                                )
                            }
                        } else {
                            // Non-media messages clear the loaded flag and hide both image areas,
                            // so a recycled view shows no stale picture.
                            itemView.setTag(TAG_IMAGE_LOADED, false)
                            hideView(messageImageView)
                            hideView(includedFooter)
                        }

                        // Chat messages never show the delivery label that header rows turn on.
                        itemView.findViewById<TextView>(R.id.text_delivery)?.let { hideView(it) }
                        // Undoes the header branch's bottom margin on a view that previously
                        // showed a header. It is a no-op if no header has been bound on this
                        // holder.
                        contentBottomMarginBase?.let { base ->
                            val params = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                            params.bottomMargin = base
                            contentLayout.layoutParams = params
                        }

                        // Only the CHAT display mode passes the content to bindMessageContent.
                        if (adapter.displayMode == MessageAdapterType.CHAT) {
                            bindMessageContent(itemView, contentLayout, messageContent)
                        }
                    }

                } else if (item is HeaderContent) {
                    // Header rows reuse the bubble layout and are always drawn as the app user's
                    // message.
                    with(binding) {
                        val headerData: HeaderData = item.data
                        val headerMessage = headerData.title

                        // Only the id tag is written, not the signature, so a chat message bound
                        // here later will see a differing id and rebind its text.
                        itemView.setTag(TAG_MESSAGE_ID, headerData.id)

                        val displayType = MessageDisplayType.APP_USER

                        // Tekstbeheer
                        if (headerMessage != null) {
                            // The bubble is tinted with the app user colours only when the header
                            // has a title to show.
                            tintMessageBubble(
                                adapter.appUserBubbleColor,
                                adapter.appUserTextColor
                            )
                            if (messageTextView.visibility == View.GONE) {
                                showView(messageTextView)
                                (messageImageView.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                                    bottomSpacing
                                (includedFooter.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                                    bottomSpacing
                            }

                            bindText(headerMessage, displayType, position)
                        } else if (messageTextView.visibility == View.VISIBLE) {
                            hideView(messageTextView)
                            (messageImageView.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                                topSpacing
                            (includedFooter.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                                topSpacing
                        }

                        // Afbeelding beheer
                        if (headerData.action == MessageAction.ADD_CHAT_MESSAGE_WITH_PHOTO) {
                            hideView(includedFooter)
                            val imageView = messageImageView
                            showView(imageView)

                            item.image?.let { headerImage ->
                                itemView.setTag(TAG_IMAGE_LOADED, true)
                                // Clearing the radius tag makes a later single-image check treat
                                // the corner configuration as unchanged.
                                itemView.setTag(R.id.chatMessageImageRadius, null)
                                bindImage(headerImage, displayType, position)
                                // Tapping the header image reports action code 3 with the header
                                // data.
                                val listener = ActionClickListener(
                                    this@ChatMessageHolder,
                                    3,
                                    headerData
                                )
                                imageView.setOnClickListener(listener)
                            } ?: run {
                                // With no image, the view is emptied and the top margin is set as
                                // for text alone.
                                itemView.setTag(TAG_IMAGE_LOADED, false)
                                imageView.setImageBitmap(null)
                                applyTopMargin(position, displayType)
                            }
                        } else {
                            hideView(includedFooter)
                            hideView(messageImageView)
                        }

                        // Extra marge voor contentLayout
                        val params = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                        // The original margin is captured once, before the first override, so the
                        // chat branch can restore it.
                        if (contentBottomMarginBase == null) contentBottomMarginBase = params.bottomMargin
                        params.bottomMargin = bottomMarginDefault
                        contentLayout.layoutParams = params
                        // The delivery label is shown on every header row.
                        val view = itemView.findViewById<TextView>(R.id.text_delivery)
                        showView(view)
                        // FAILED and CANCELLED show the failure string, and every other status
                        // shows the success string.
                        when (headerData.status) {
                            QueueItemStatus.FAILED, QueueItemStatus.CANCELLED -> {
                                view.text = context.getString(R.string.failed)
                            }
                            else -> {
                                view.text = context.getString(R.string.success)
                            }
                        }
                    }
                }
            }
            1 -> {
                // The link card expects chat message content, and the cast throws for any other
                // item type.
                val content = item as ChatMessageContent
                val container = binding as RoleSelectionBinding

                val secondaryContainer = container.secondaryLabel as LinearLayout
                val textView = container.extraView as TextView
                val item1 = content.chatMessage
                // applyBubbleColors colours the container and text from the message before the
                // text is set.
                applyBubbleColors(secondaryContainer, textView, item1)
                textView.text = item1.text

                // Maak links aanklikbaar
                Linkify.addLinks(textView, Linkify.ALL)
                val imageContent = content.imageContent
                val iconImageView = container.primaryAction
                val priority = Priority.NORMAL
                val cornerType = CornerType.LEFT
                // The icon loads only when both a context and image content exist. Otherwise it
                // keeps whatever it showed before.
                if (context != null && imageContent != null) {
                    (Glide.with(context) as AppRequestManager)
                        .load(imageContent.url)
                        .V(p4.d_2(imageContent.cornerRadius))
                        .priority(priority)
                        .T(W3.e_2(e4.h_2(), CornerRadiusTransform(avatarSize, cornerType)))
                        .into(iconImageView as ImageView)
                }
                val linkContainer = container.secondaryLabel

                // Listeners are cleared first, so a recycled card without a URL does not keep the
                // previous message's click handling.
                linkContainer.setOnClickListener(null)
                textView.setOnClickListener(null)
                // A non-empty URL makes both the container (index 0) and the text (index 1)
                // clickable.
                item1.url?.let { URL ->
                    if (URL.isNotEmpty()) {
                        linkContainer.setOnClickListener(
                            UrlClickListener(
                                this@ChatMessageHolder,
                                content,
                                0
                            )
                        )
                        textView.setOnClickListener(
                            UrlClickListener(
                                this@ChatMessageHolder,
                                content,
                                1
                            )
                        )
                    }
                }
                // first lets the margin helper treat the first row of a group differently.
                applyInfoMargins(linkContainer, adapter as MessageAdapterType, first)
            }
            2 -> {
                val content = item as ChatMessageContent
                val urlString = content.chatMessage.url
                // The button card's second view is cleared and then made clickable with action
                // code 4 only for a non-empty URL.
                val details = binding as EventToggleBinding
                (details.secondaryView as View).setOnClickListener(null)
                if (urlString != null) {
                    if (urlString.isNotEmpty()) {
                        (details.secondaryView as View).setOnClickListener(ActionClickListener(this, 4, content))
                    }
                }
                // The card's primary container is the view that receives the info margins.
                applyInfoMargins(details.primaryButton as ViewGroup, adapter as MessageAdapterType, first)
            }
            else -> {
                val content = item as ChatMessageContent
                val controller = adapter as ChatAdapterState

                // Expanded state lives in the controller and is keyed by message id, so it
                // survives the view being recycled.
                val expandedStates = controller.expandedStates

                val messageId = content.chatMessage.id
                itemView.setTag(TAG_MESSAGE_ID, messageId)
                // Registers the view and content under the message id, which lets the controller
                // find the row again by id.
                controller.itemViews.put(messageId, itemView)
                controller.messageContents.put(messageId, content)
                // A message seen for the first time starts expanded.
                if (expandedStates.get(messageId) == null) {
                    expandedStates.put(messageId, true)
                }
                val message = content.metadata

                val timetable = message?.timetable
                val receiptsData = message?.receipts
                val timezone = controller.controller.show?.timeZone
                val holder = ChatMessageBinding.bind(itemView)
                val scrollViewGroup = holder.scrollView
                val receiptsStrip = holder.receiptsStrip

                // Extract colors
                val headercolor = timetable?.backgroundColor
                // Each colour comes from the timetable when the lookup returns a value, and
                // otherwise falls back to a controller default.
                val headerColor = com.bumptech.glide.f_2.c(headercolor) ?: controller.defaultColor

                val primaryTextColor = com.bumptech.glide.f_2.c(timetable?.primaryTextColor) ?: controller.fallbackColor
                val secondaryTextColor = com.bumptech.glide.f_2.c(timetable?.secondaryTextColor) ?: controller.fallbackColor
                val dividerColor = com.bumptech.glide.f_2.c(timetable?.dividerColor) ?: controller.fallbackColor
                val iconColor = com.bumptech.glide.f_2.c(timetable?.iconColor) ?: controller.fallbackColor
                holder.nameText.setTextColor(
                    com.bumptech.glide.f_2.c(timetable?.nameColor) ?: controller.defaultNameColor
                )

                holder.timeText.setTextColor(
                    com.bumptech.glide.f_2.c(timetable?.timeColor) ?: controller.fallbackColor
                )
                // The expand toggle is only managed when the message carries a timetable.
                if (timetable != null) {
                    val expandBinding = ChatMessageBinding.bind(itemView)
                    val expandBtn = expandBinding.expandArrow
                    val expandshape = expandBinding.expandBackground

                    // Toggle expand/collapse op klik
                    if (receiptsData != null && receiptsData.size > 1) {
                        showView(expandshape)
                        showView(expandBtn)
                        expandBtn.setOnClickListener(
                            ActionClickListener(
                                controller,
                                2,
                                messageId
                            )
                        )

                        expandBtn.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
                        // The gradient runs from the controller's end colour on the left to the
                        // header colour on the right, behind the arrow.
                        val gradient = GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            intArrayOf(controller.gradientEnd, headerColor)
                        )
                        expandshape.background = gradient
                        // An expanded state of true turns the arrow to 0 degrees and uses
                        // collapsedHeight. Any other state turns it to 180 degrees and uses
                        // expandedHeight.
                        if (expandedStates[messageId] == true) {
                            expandBtn.rotation = 0f
                            expandshape.layoutParams.height = controller.collapsedHeight
                        } else {
                            expandBtn.rotation = 180f
                            expandshape.layoutParams.height = controller.expandedHeight
                        }
                    } else {
                        // With one receipt or none, the state is forced to false, so any single
                        // receipt renders in the strip rather than the scroll view.
                        expandedStates.set(messageId, false)
                        hideView(expandshape)
                        hideView(expandBtn)
                    }
                }

                // Empty or missing receipts hide both receipt areas. Otherwise the expanded state
                // chooses between the scroll list and the strip.
                if (!receiptsData.isNullOrEmpty()) {
                    showView(holder.headerLayout)
                    val expanded = expandedStates[messageId] == true

                    if (expanded) {
                        hideView(receiptsStrip)
                        showView(scrollViewGroup)
                        val container = holder.receiptsContainer
                        // Rows are removed before re-adding, so rebinding the same view does not
                        // duplicate receipts.
                        container.removeAllViews()
                        // mutate gives this view its own drawable state, so the colour does not
                        // spread to other views sharing the background. A background that is not a
                        // GradientDrawable makes the cast throw and is ignored.
                        try {
                            ((scrollViewGroup.background as GradientDrawable).mutate() as GradientDrawable)
                                .setColor(headerColor)
                        } catch (e: RuntimeException) {
                            // Background is not a GradientDrawable
                        }

                        // Each receipt inflates one row and fills it. A missing child throws with
                        // the name of the first absent id.
                        receiptsData.forEach { receipts ->
                            val nonexpanded = LayoutInflater.from(controller.context)
                                .inflate(R.layout.receipt_item, container, false)
                            var missingId = R.id.timeText2500
                            val timeText: TextView? = ViewLookup.findChild(R.id.timeText2500, nonexpanded)
                            if (timeText != null) {
                                missingId = R.id.nameText2500
                                val nameText: TextView? = ViewLookup.findChild(R.id.nameText2500, nonexpanded)
                                if (nameText != null) {
                                    val time = receipts.date.let {
                                        try {
                                            // The time uses the show's time zone when one is set,
                                            // otherwise the device default. For example, an
                                            // instant at 13:05 UTC shows 14:05 in a zone one hour
                                            // ahead. A formatting failure leaves the time empty.
                                            SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
                                                timezone?.let { timeZone = it }
                                            }.format(it)
                                        } catch (e: RuntimeException) {
                                            ""
                                        }
                                    }

                                    timeText.text = time
                                    nameText.text = receipts.name

                                    timeText.setTextColor(primaryTextColor)
                                    nameText.setTextColor(secondaryTextColor)

                                    container.addView(nonexpanded)
                                    // Skips the throw below for a row that was filled
                                    // successfully.
                                    return@forEach
                                }
                            }
                            throw NullPointerException(
                                "Missing required view with ID: " + nonexpanded.resources.getResourceName(missingId)
                            )
                        }

                    } else {
                        hideView(scrollViewGroup)

                        showView(receiptsStrip)
                        val container = receiptsStrip
                        container.removeAllViews()

                        try {
                            ((container.background as GradientDrawable).mutate() as GradientDrawable)
                                .setColor(headerColor)
                        } catch (e: RuntimeException) {
                            // Background is not a GradientDrawable
                        }

                        // Strip rows follow the same pattern and additionally carry a divider
                        // view.
                        receiptsData.forEach { receipts ->
                            val expanded = LayoutInflater.from(controller.context)
                                .inflate(R.layout.receipt_items, container, false)
                            var missingId = R.id.timeT2500
                            val timeText: TextView? = ViewLookup.findChild(R.id.timeT2500, expanded)
                            if (timeText != null) {
                                missingId = R.id.nameT2500
                                val nameText: TextView? = ViewLookup.findChild(R.id.nameT2500, expanded)
                                if (nameText != null) {
                                    missingId = R.id.statusV2500
                                    val statusView: View? = ViewLookup.findChild(R.id.statusV2500, expanded)
                                    if (statusView != null) {
                                        val time = receipts.date.let {
                                            try {
                                                SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
                                                    timezone?.let { timeZone = it }
                                                }.format(it)
                                            } catch (e: RuntimeException) {
                                                ""
                                            }
                                        }

                                        timeText.text = time
                                        nameText.text = receipts.name

                                        timeText.setTextColor(primaryTextColor)
                                        nameText.setTextColor(secondaryTextColor)

                                        // Every row gets a divider in the timetable colour except
                                        // a row whose receipt equals the list's last entry, which
                                        // hides it.
                                        if (receipts != receiptsData.lastOrNull()) {
                                            if (statusView.visibility != View.VISIBLE) {
                                                statusView.visibility = View.VISIBLE
                                            }
                                            statusView.setBackgroundColor(dividerColor)
                                        } else {
                                            hideView(statusView)
                                        }
                                        container.addView(expanded)
                                        return@forEach
                                    }
                                }
                            }
                            throw NullPointerException(
                                "Missing required view with ID: " + expanded.resources.getResourceName(missingId)
                            )
                        }
                    }
                } else {
                    hideView(scrollViewGroup)
                    hideView(receiptsStrip)
                }
                // The controller is told to update its layout and notified of a change after every
                // timetable bind.
                controller.updateLayout()
                controller.notifyChanged()
                // Unlike the card branches, this reads the display mode from adapterType, where
                // the timetable constructor stored it.
                applyInfoMargins((binding as ChatMessageBinding).bubbleLayout, adapterType as MessageAdapterType, first)
            }
        }
    }

    /**
     * Sets contentLayout's top margin. SHOW rows always use timeLeftMargin. Other rows use it only
     * at position 1 and use nameTopMargin elsewhere. INFO mode overrides both cases with
     * nameTopMargin. For example, OTHER_USER at position 3 in CHAT mode gets nameTopMargin.
     */
    fun applyMargins(position: Int, messageType: MessageDisplayType) {
        val binding = binding as MessageBinding
        val topMargin = nameTopMargin
        val feedbackLineTopMargin = timeLeftMargin
        if (messageType != MessageDisplayType.SHOW) {
            if (position == 1) {
                (binding.contentLayout.layoutParams as RelativeLayout.LayoutParams).topMargin =
                    feedbackLineTopMargin
            } else {
                (binding.contentLayout.layoutParams as RelativeLayout.LayoutParams).topMargin =
                    topMargin
            }
        } else {
            (binding.contentLayout.layoutParams as RelativeLayout.LayoutParams).topMargin =
                feedbackLineTopMargin
        }
        if ((adapter as ChatMessageAdapter).displayMode == MessageAdapterType.INFO) {
            (binding.contentLayout.layoutParams as RelativeLayout.LayoutParams).topMargin =
                topMargin
        }
    }

    /**
     * Sizes the view before loading, so the row reserves its final height. Two Glide requests for
     * the same URL are built: the first is passed as the second's thumbnail, with its own corner
     * radius, and is shown while the full image loads.
     */
    fun bindImage(imageContent: ImageContent, messageType: MessageDisplayType, position: Int) {
        setThumbnailSize(imageContent.width.toInt(), imageContent.height.toInt())
        val imageView = (binding as MessageBinding).messageImageView
        val imageUrl = imageContent.url
        val cornerRadiusValue = imageContent.cornerRadius

        val thumbnail = (Glide.with(context) as AppRequestManager)
            .load(imageUrl)
            .V(p4.d_2(cornerRadiusValue))
            .Y()
            .B(W3.e_2(e4.h_2(), e4.z_2(thumbnailCornerRadius)), true)
        (Glide.with(context) as AppRequestManager)
            .load(imageUrl)
            .thumbnail(thumbnail)
            .V(p4.d_2(cornerRadiusValue))
            .B(W3.e_2(e4.h_2(), e4.z_2(imageCornerRadius)), true)
            .into(imageView)
        // Margins are set after the load is started and do not wait for it to finish.
        applyMargins(position, messageType)
    }

    /**
     * The last bubble colour is cached in a tag on the text view, so recolouring is skipped when
     * it is unchanged. A null colour leaves that property as it was.
     */
    fun tintMessageBubble(bubbleColor: Int?, textColor: Int?) {
        val padding = (binding as MessageBinding).messageTextView
        if (bubbleColor != null) {
            val currentBubbleColor = padding.getTag(R.id.chatBubbleTextColorMap) as? Int
            if (currentBubbleColor != bubbleColor) {
                try {
                    ((padding.background as GradientDrawable).mutate() as GradientDrawable).setColor(bubbleColor)
                } catch (e: RuntimeException) {
                    // Background is not a GradientDrawable
                }
                // The tag is written even when the background cast failed.
                padding.setTag(R.id.chatBubbleTextColorMap, bubbleColor)
            }
        }
        if (textColor != null) {
            padding.setTextColor(textColor)
        }
    }

    /**
     * Scales the image view's height to the screen width minus the avatar start margin and an end
     * margin that depends on the mode. Height over width is capped at 1.25 and width over height
     * at 10. For example, 1000x2000 becomes 1250/1000 and fills 900 available pixels with 1125. A
     * 3000x200 image becomes 200/2000, giving 90.
     */
    fun setThumbnailSize(thumbnailWidth: Int, thumbnailHeight: Int) {
        val imageView = (binding as MessageBinding).messageImageView
        if (thumbnailWidth > 0 && thumbnailHeight > 0) {
            val displayType = (adapter as ChatMessageAdapter).displayMode
            val marginEnd = if (displayType == MessageAdapterType.CHAT) chatRightMargin else avatarMarginEnd
            val horizontalMargin = avatarMarginStart + marginEnd
            val availableWidth = (context.resources.displayMetrics.widthPixels - horizontalMargin).toFloat()
            val widthFloat = thumbnailWidth.toFloat()
            val heightFloat = thumbnailHeight.toFloat()
            val aspectRatio = heightFloat / widthFloat

            val clampedHeight = if (aspectRatio <= 1.25f) {
                heightFloat
            } else {
                widthFloat * 1.25f
            }
            val clampedWidth = if (widthFloat / heightFloat <= 10f) {
                widthFloat
            } else {
                heightFloat * 10f
            }
            val finalHeight = (clampedHeight / clampedWidth * availableWidth).toInt()
            imageView.layoutParams.height = finalHeight
        } else {
            // An unknown or zero size reserves only the spacing height.
            imageView.layoutParams.height = spacing
        }
    }

    /**
     * Position 1 uses timeLeftMargin. Other positions use textTopMargin, or nameTopMargin in CHAT
     * mode.
     */
    fun applyTopMargin(position: Int, displayType: MessageDisplayType) {
        val margin = timeLeftMargin
        val binding = binding as MessageBinding

        if (position == 1) {
            (binding.contentLayout.layoutParams as RelativeLayout.LayoutParams).topMargin = margin
        } else {
            (binding.contentLayout.layoutParams as RelativeLayout.LayoutParams).topMargin = textTopMargin
        }
        if (displayType == MessageDisplayType.CHAT) {
            if (position == 1) {
                (binding.contentLayout.layoutParams as RelativeLayout.LayoutParams).topMargin = margin
            } else {
                (binding.contentLayout.layoutParams as RelativeLayout.LayoutParams).topMargin =
                    nameTopMargin
            }
        }
    }

    /**
     * Runs only when the shown text differs from the new text. It then sets the text, picks the
     * size, sets the top margin and adds links.
     */
    fun bindText(text: String, displayType: MessageDisplayType, position: Int) {
        val binding = binding as MessageBinding
        if (binding.messageTextView.text != text) {
            binding.messageTextView.text = text

            // Counts the matches of this pattern, which feed into the size choice together with
            // the symbol count.
            val emojiRegex = Regex("([\\u20a0-\\u32ff\\ud83c\\udc00-\\ud83d\\udeff\\udbb9\\udce5-\\udbb9\\udcee])")
            val emojiCount = emojiRegex.findAll(text).count()

            // Only texts made up of symbol characters alone get an enlarged size
            var onlySymbols = true
            var symbolCount = 0
            // The text counts as symbol-only when every char is a surrogate or an OTHER_SYMBOL.
            // The first other char ends the scan.
            for (char in text) {
                val type = Character.getType(char)
                if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) {
                    onlySymbols = false
                    break
                }
                symbolCount++
            }
            val emojiCountMax = if (!onlySymbols) {
                -1
            } else {
                // Two surrogate chars form one character outside the basic plane, so the char
                // count is halved. The larger of that and the regex count is used.
                val symbolPairs = symbolCount / 2
                if (emojiCount <= 0 && symbolPairs <= 0) 0 else maxOf(symbolPairs, emojiCount)
            }

            val standardTextSize = textSizeLarge
            // A count of 1 triples the size, 2 doubles it, and 3 multiplies it by 1.5. Anything
            // else keeps the standard size, including -1 for text such as "hi", where 'h' is not a
            // symbol.
            when (emojiCountMax) {
                1 -> binding.messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardTextSize * 3.0f)
                2 -> binding.messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardTextSize * 2.0f)
                3 -> binding.messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardTextSize * 1.5f)
                else -> binding.messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardTextSize)
            }

            // CHAT mode always uses the small size and overrides any enlargement above.
            if (displayType == MessageDisplayType.CHAT) {
                binding.messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall)
            }

            applyTopMargin(position, displayType)

            if (binding.messageTextView.text != null) {
                // Bubble modes link web addresses, email addresses and phone numbers. CHAT mode
                // text stays plain.
                if (displayType == MessageDisplayType.APP_USER ||
                    displayType == MessageDisplayType.OTHER_USER ||
                    displayType == MessageDisplayType.SHOW) {
                    Linkify.addLinks(
                        binding.messageTextView,
                        Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
                    )
                }
            }
        }
    }
}
