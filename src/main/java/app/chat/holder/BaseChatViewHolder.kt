/*
 * Base view holder for chat rows: it reads its dimension and color values from resources once at
 * construction, and subclasses call its helpers while binding a message. bindMessageContent lays
 * out the sender name, the relative timestamp and the avatar or initials. The other helpers set
 * the chat right margin, set the info-feed bottom margin, recolor bubbles and text for SHOW
 * messages, and size images from their stored dimensions. Each helper edits the content view's
 * MarginLayoutParams and assigns them back so the new margins take effect. No helper resets a
 * margin it skips, so a recycled holder keeps whatever value its last bind set.
 */
package app.chat.holder

import adapter.MessageAdapterType
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.garnoro.close.R
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView
import common.DateFormats
import content.ChatMessageContent
import content.MessageContent
import extensions.hideView
import extensions.roundToInt
import extensions.showView
import imageloading.GlideRequestBuilder
import message.ChatMessage
import participants.ParticipantMapper
import recycler.BaseViewHolder
import strings.StringUtils
import transformations.CornerRadiusTransform
import types.MessageKind
import types.SenderType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.abs

/**
 * Subclasses supply the row layout; the helpers below expect the IDs senderName, avatarTimestamp
 * and messageTimestamp in that layout.
 */
abstract class BaseChatViewHolder(view: View) : BaseViewHolder(view) {
    val resources: Resources = view.resources
    val context: Context = view.context
    /**
     * Every value is resolved once per holder from the view's resources and context.
     * getDimensionPixelSize gives whole pixels, while the textSize values stay as float pixels.
     */
    val avatarSize = resources.getDimensionPixelSize(R.dimen.avatar_medium_size)
    val defaultBubbleColor = context.getColor(R.color.white_transparent)
    val defaultTextColor = context.getColor(R.color.text_main)

    val textSizeLarge = resources.getDimension(R.dimen.text_size_large)
    val textSizeSmall = resources.getDimension(R.dimen.text_size_small)
    val padding = resources.getDimensionPixelSize(R.dimen.standard_padding)

    init {
        resources.getDimensionPixelSize(R.dimen.chat_item_spacing)
        (resources.getDimension(R.dimen.chat_horizontal_padding) * 2f).roundToInt()
    }

    val spacing = resources.getDimensionPixelSize(R.dimen.tiny_padding)
    /**
     * This is a tenth of the standard padding, turned into whole pixels with roundToInt.
     */
    val shadowOffset = (resources.getDimension(R.dimen.standard_padding) * 0.1f).roundToInt()
    val topSpacing = resources.getDimensionPixelSize(R.dimen.medium_padding)
    val bottomSpacing = resources.getDimensionPixelSize(R.dimen.small_padding)
    val timestampSpacing = resources.getDimensionPixelSize(R.dimen.spacing_5dp)
    val bottomMarginDefault = resources.getDimensionPixelSize(R.dimen.margin_10dp)
    // Reusable margin values
    val margin = resources.getDimensionPixelSize(R.dimen.spacing_16dp)
    val bubbleInset = resources.getDimensionPixelSize(R.dimen.margin_7dp)
    val avatarMarginStart = resources.getDimensionPixelSize(R.dimen.margin_12dp)
    val avatarMarginEnd = resources.getDimensionPixelSize(R.dimen.margin_0dp)
    
    // Constants for bubble layout calculations
    val chatRightMargin = resources.getDimensionPixelSize(R.dimen.chat_right_margin)
    /**
     * This is twice the chat horizontal padding. resizeImage adds it to the space it takes off the
     * screen width.
     */
    val horizontalPadding = (resources.getDimension(R.dimen.chat_horizontal_padding) * 2f).roundToInt()
    // Standard image height for images without dimensions (in pixels)
    val imageHeightDefault = resources.getDimensionPixelSize(R.dimen.image_height_default)
    // Image padding for chat images
    val imagePadding = resources.getDimensionPixelSize(R.dimen.spacing_2dp)

    // Chat image margin
    val imageMargin = resources.getDimensionPixelSize(R.dimen.spacing_1dp)

    // The rounding of a message's picture
    val cornerRadius = resources.getDimensionPixelSize(R.dimen.chat_image_corner_radius)

    // The space between two items of the chat's info feed
    val itemSpacing = resources.getDimensionPixelSize(R.dimen.chat_info_item_spacing)
    
    // Bubble color constants
    val highlightBubbleColor = context.getColor(R.color.main_yellow)
    val chatBubbleColor = context.getColor(R.color.white_transparent)

    val nameTopMargin = resources.getDimensionPixelSize(R.dimen.name_top_margin)
    val nameTopMarginFirst = resources.getDimensionPixelSize(R.dimen.name_top_margin_first)
    val bottomMarginLast = resources.getDimensionPixelSize(R.dimen.bottom_margin_last)
    val bottomMarginWithAvatar = resources.getDimensionPixelSize(R.dimen.bottom_margin_with_avatar)
    val timeLeftMarginNoAvatar = resources.getDimensionPixelSize(R.dimen.time_left_margin_no_avatar)
    val timeLeftMargin = resources.getDimensionPixelSize(R.dimen.time_left_margin)
    val infoBottomMarginWithoutTime = resources.getDimensionPixelSize(R.dimen.info_bottom_margin_without_time)
    val infoBottomMargin = resources.getDimensionPixelSize(R.dimen.info_bottom_margin)
    
    /**
     * The base version does nothing; subclasses override it to clear state before the holder is
     * reused.
     */
    open fun reset() {}

    /**
     * The base version does nothing. Subclasses override it and usually call the helpers below
     * with their own content view.
     */
    open fun bind(position: Int, messageContent: MessageContent, isFirst: Boolean, isLast: Boolean) {}

    /**
     * Chooses the name, timestamp and avatar visibility and the content view's top and bottom
     * margins, all from flags on chatMessageContent. It writes the margins back once at the end.
     */
    fun bindMessageContent(
        chatMessageView: View,
        contentView: ViewGroup,
        chatMessageContent: ChatMessageContent
    ) {
        // This cast requires the content view's parent to give it margin-capable layout params;
        // otherwise it throws ClassCastException.
        val layoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
        val nameView = chatMessageView.requireViewById<TextView>(R.id.senderName)
        // The top margin is set only for messages with a sender name. For other messages the
        // margin left by the previous bind stays.
        if (chatMessageContent.hasSenderName()) {
            val name = chatMessageContent.senderInfo?.name
            if (chatMessageContent.showSenderName && name != null) {
                showView(nameView)
                nameView.text = name
                // A visible name needs nameTopMarginFirst; a hidden name uses the smaller-purpose
                // nameTopMargin instead.
                layoutParams.topMargin = nameTopMarginFirst
            } else {
                hideView(nameView)
                layoutParams.topMargin = nameTopMargin
            }
        }
        val message = chatMessageContent.message
        // Time and avatar handling runs for TEXT, IMAGE and VIDEO kinds, or for any message with a
        // sender name. Other messages keep their current time views and bottom margin.
        if (message.kind() == MessageKind.TEXT || message.kind() == MessageKind.IMAGE || message.kind() == MessageKind.VIDEO || chatMessageContent.hasSenderName()) {
            val chatAvatarAndTimeView = chatMessageView.requireViewById<ChatAvatarAndTimeView>(R.id.avatarTimestamp)
            if (chatMessageContent.showTime) {
                val outputFormat: SimpleDateFormat = DateFormats.DATE_YEAR_TIME_FORMAT
                // When the timestamp is null the string stays empty, but the time view is still
                // shown with no text.
                var dateString = ""
                val context = this.context
                val messageDate = message.timestamp
                if (messageDate != null) {
                    val now = Date()
                    // The check uses abs, so a timestamp within one minute of now in either
                    // direction shows the "now" string. For example, a message sent 30 seconds ago
                    // gets that string.
                    if (abs(now.time - messageDate.time) < 60000L) {
                        dateString = context.getString(R.string.chat_message_now)
                    } else {
                        // The two calendars compare the current time with the message time. YEAR
                        // is checked first, so DAY_OF_YEAR is compared only within the same year.
                        val cal1: Calendar = GregorianCalendar()
                        cal1.time = now
                        val cal2: Calendar = GregorianCalendar()
                        cal2.time = messageDate
                        when {
                            // For a different calendar year the date is shown with the year. A
                            // message from the same year but a different day shows date and time,
                            // and one from the same day shows only the time.
                            cal1[YEAR] != cal2[YEAR] -> {
                                dateString = DateFormats.DATE_YEAR_TIME_FORMAT.format(messageDate)
                            }

                            cal1[DAY_OF_YEAR] != cal2[DAY_OF_YEAR] -> {
                                dateString = DateFormats.DATE_TIME_FORMAT.format(messageDate)
                            }

                            else -> {
                                dateString = DateFormats.TIME_FORMAT.format(messageDate)
                            }
                        }
                    }
                }
                // With a sender name, the time goes into the extraView of the avatar-and-time
                // view. Without one, it goes into the separate messageTimestamp TextView.
                if (chatMessageContent.hasSenderName()) {
                    val binding = chatAvatarAndTimeView.binding
                    showView(binding.extraView)
                    binding.extraView.text = dateString
                } else {
                    val timestampTextView = chatMessageView.requireViewById<TextView>(R.id.messageTimestamp)
                    showView(timestampTextView)
                    timestampTextView.text = dateString
                }
                val avatarAndTimeView =
                    chatMessageView.requireViewById<ChatAvatarAndTimeView>(R.id.avatarTimestamp)
                // While the time is shown, the bottom margin defaults to bottomMarginDefault. It
                // is raised to bottomMarginWithAvatar only when a named message also shows its
                // avatar.
                val bottomMargin = bottomMarginDefault
                if (chatMessageContent.hasSenderName()) {
                    if (chatMessageContent.showAvatar) {
                        val senderInfo = chatMessageContent.senderInfo
                        val binding = avatarAndTimeView.binding
                        showView(binding.primaryAction)
                        val avatar = senderInfo?.avatar
                        // If the sender has an avatar image, the initials label is hidden and
                        // Glide loads the image URL into primaryAction. The load uses the avatar's
                        // own corner radius and normal priority.
                        if (avatar != null) {
                            hideView(binding.secondaryLabel)
                            val binding = avatarAndTimeView.binding
                            val context = avatarAndTimeView.context
                            val avatarImageView = binding.primaryAction
                            val priority = Priority.NORMAL
                            if (context != null) {
                                val requestBuilder = (Glide.with(context) as GlideRequestBuilder).load(avatar.url).transform(
                                    CornerRadiusTransform(avatar.cornerRadius)
                                ).priority(priority)
                                requestBuilder.into(avatarImageView)
                            }
                        } else {
                            // With no avatar, the label shows initials taken from the name after
                            // every "~" is removed. primaryAction is set to a plain white image
                            // behind the label.
                            showView(binding.secondaryLabel)
                            binding.secondaryLabel.text = senderInfo?.let {
                                ParticipantMapper.initialsOf(StringUtils.replace(it.name, "~", ""))
                            }
                            binding.primaryAction.setImageResource(android.R.color.white)
                        }
                        // The timestamp offset depends on whether the avatar is visible, so the
                        // time lines up either beside the avatar or without it.
                        avatarAndTimeView.setTimestampLeftMargin(timeLeftMargin)
                        layoutParams.bottomMargin = bottomMarginWithAvatar
                    } else {
                        val binding = avatarAndTimeView.binding
                        hideView(binding.primaryAction)
                        hideView(binding.secondaryLabel)
                        avatarAndTimeView.setTimestampLeftMargin(timeLeftMarginNoAvatar)
                        layoutParams.bottomMargin = bottomMargin
                    }
                } else {
                    layoutParams.bottomMargin = bottomMargin
                }
            } else {
                // With the time hidden, the row takes bottomMarginLast. The time is hidden in
                // whichever view would have shown it.
                layoutParams.bottomMargin = bottomMarginLast
                if (chatMessageContent.hasSenderName()) {
                    val binding = chatAvatarAndTimeView.binding
                    hideView(binding.extraView)
                } else {
                    hideView(chatMessageView.requireViewById<TextView>(R.id.messageTimestamp))
                }
                when {
                    // Messages from OTHER_USER or SHOW also lose their avatar and initials when no
                    // time is shown. Other sender types keep their current avatar visibility.
                    message.senderType === SenderType.OTHER_USER || message.senderType === SenderType.SHOW -> {
                        val binding = chatAvatarAndTimeView.binding
                        hideView(binding.primaryAction)
                        hideView(binding.secondaryLabel)
                    }
                }
            }
        }
        // Assigning the params back makes the view request a new layout, so the margin changes
        // take effect.
        contentView.layoutParams = layoutParams
    }

    /**
     * Only CHAT mode changes the right margin; in other modes the content view's params are left
     * as they are.
     */
    fun applyChatRightMargin(mode: MessageAdapterType, contentView: ViewGroup) {
        if (mode == MessageAdapterType.CHAT) {
            val param = contentView.layoutParams as ViewGroup.MarginLayoutParams
            param.rightMargin = chatRightMargin
            contentView.layoutParams = param
        }
    }

    /**
     * Colors the bubble background and text only for SHOW messages. Colors from the message take
     * priority over the defaults.
     */
    fun applyBubbleColors(contentView: ViewGroup, textView: TextView, message: ChatMessage) {
        // Custom colors only apply to SHOW messages
        val isSentToShow = message.senderType == SenderType.SHOW
        
        if (!isSentToShow) {
            return // Don't apply custom colors for other message types
        }
        
        // 使用 bubbleColorHex 和 textColorHex 设置气泡和字体颜色
        val bubbleColorHex = message.bubbleColorHex
        val textColorHex = message.textColorHex
        
        // Priority: bubbleColorHex/textColorHex > default colors
        
        // 解析气泡颜色
        val bubbleColor = when {
            // A "#" is put in front of the stored hex, so the value is kept without one. A value
            // that Color.parseColor rejects becomes null, and then the bubble keeps its current
            // color.
            !bubbleColorHex.isNullOrEmpty() -> {
                try {
                    android.graphics.Color.parseColor("#$bubbleColorHex")
                } catch (e: Exception) {
                    null
                }
            }
            else -> {
                // 使用默认颜色（根据消息类型判断是否需要高亮）
                val kindOrdinal = message.kind().ordinal
                // When no hex is given, a kind whose ordinal is 6, 8 or 10 gets the highlight
                // color and every other kind gets the chat bubble color. Reordering MessageKind
                // changes which kinds are highlighted.
                val isHighlighted = kindOrdinal == 6 || kindOrdinal == 8 || kindOrdinal == 10
                if (isHighlighted) highlightBubbleColor else chatBubbleColor
            }
        }
        
        // 解析字体颜色
        val textColor = when {
            // A null or empty text hex falls back to defaultTextColor. An unparsable one gives
            // null, which leaves the text color unchanged.
            !textColorHex.isNullOrEmpty() -> {
                try {
                    android.graphics.Color.parseColor("#$textColorHex")
                } catch (e: Exception) {
                    null
                }
            }
            else -> defaultTextColor
        }
        
        // 应用气泡颜色
        // Use tag to track if we've already applied the color to avoid repeated mutate() calls
        bubbleColor?.let { color ->
            if (contentView.getTag(R.id.tag_applied_bubble_color) != color) {
                try {
                    // The background must be a LayerDrawable with a GradientDrawable layer under
                    // android.R.id.background. Both are mutated so the new color does not spread
                    // to other views that share the same drawable state. A wrong type, or a
                    // missing layer, throws a RuntimeException, which is caught.
                    val backgroundDrawable = contentView.background as LayerDrawable
                    val mutableDrawable = backgroundDrawable.mutate() as LayerDrawable
                    val gradientDrawable = mutableDrawable.findDrawableByLayerId(android.R.id.background) as GradientDrawable
                    val mutableGradientDrawable = gradientDrawable.mutate() as GradientDrawable
                    mutableGradientDrawable.setColor(color)
                } catch (e: RuntimeException) {
                    // Background is not a layered gradient; leave it unchanged
                }
                // The tag is stored even when the background could not be recolored. A later bind
                // with the same color then skips the drawable work.
                contentView.setTag(R.id.tag_applied_bubble_color, color)
            }
        }
        
        // 应用字体颜色
        textColor?.let {
            if (contentView.getTag(R.id.tag_applied_text_color) != it) {
                textView.setTextColor(it)
                textView.setTag(R.id.tag_applied_text_color, it)
            }
        }
    }

    /**
     * Only INFO mode changes the bottom margin. Rows that show a time use infoBottomMargin, and
     * rows without one use infoBottomMarginWithoutTime.
     */
    fun applyInfoMargins(viewContent: ViewGroup, mode: MessageAdapterType, showTime: Boolean) {
        if (mode == MessageAdapterType.INFO) {
            val param = viewContent.layoutParams as ViewGroup.MarginLayoutParams
            if (showTime) {
                param.bottomMargin = infoBottomMargin
            } else {
                param.bottomMargin = infoBottomMarginWithoutTime
            }
            viewContent.layoutParams = param
        }
    }
    
    /**
     * Resize image based on image dimensions from ChatMessage
     * @param imageView The ImageView to resize
     * @param contentView The content view containing the imageView (for margin calculations)
     * @param message The ChatMessage containing image dimensions (imageWidth and imageHeight)
     * @param isSentByCurrentUser Whether the message is sent by current user
     * @param hasAvatar Whether the message has an avatar
     */
    fun resizeImage(
        imageView: ImageView,
        contentView: ViewGroup,
        message: ChatMessage,
        isSentByCurrentUser: Boolean,
        hasAvatar: Boolean
    ) {
        // Calculate additional padding based on bubble alignment and avatar
        var additionalPadding = 0
        // With an avatar, messages from the current user reserve chatRightMargin minus imageMargin
        // plus imagePadding. Messages from others reserve two image paddings, and messages without
        // an avatar reserve nothing extra.
        if (hasAvatar && isSentByCurrentUser) {
            additionalPadding = chatRightMargin - imageMargin + imagePadding
        } else if (hasAvatar && !isSentByCurrentUser) {
            additionalPadding = imagePadding * 2
        }
        
        // Horizontal space taken by margins and padding around the image
        val contentViewLayoutParams = contentView.layoutParams
        // The left and right margins are used when the params support margins. Otherwise the
        // avatar start and end margins take their place.
        val layoutParams = if (contentViewLayoutParams is ViewGroup.MarginLayoutParams) {
            contentViewLayoutParams
        } else null
        val contentViewLayoutMargin = layoutParams?.let { it.leftMargin + it.rightMargin }
        val contentWidth = (contentViewLayoutMargin
            ?: (avatarMarginStart + avatarMarginEnd)) + additionalPadding + horizontalPadding


        val cxt = itemView.context
        val h = message.imageHeight
        var targetH: Int? = null
        // A height is computed only when both stored image dimensions are positive and some width
        // is left after the reserved space.
        if (h > 0) {
            val w = message.imageWidth
            if (w > 0) {
                val targetW = cxt.resources.displayMetrics.widthPixels - contentWidth
                if (targetW > 0) {
                    // The height keeps the image's aspect ratio at the available width. For
                    // example, a 1080 px screen minus 100 px reserved gives 980; an 800×600 image
                    // then gets 980 * 600 / 800 = 735 px, using integer division.
                    targetH = targetW * h / w
                }
            }
        }
        // If any dimension is missing or no width is left, the image falls back to the fixed
        // imageHeightDefault.
        if (targetH != null) imageView.layoutParams.height = targetH
        else imageView.layoutParams.height = imageHeightDefault
    }
}
