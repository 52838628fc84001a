package holder

import app.chat.holder.BaseChatViewHolder
import com.garnoro.close.R

/** The space under a bubble's picture or picture group when a text follows it. */
val BaseChatViewHolder.imageBottomMargin: Int
    get() = resources.getDimensionPixelSize(R.dimen.chat_image_bottom_margin)

/** The corner radius of a bubble's picture and of the pictures of a group. */
val BaseChatViewHolder.imageCornerRadius: Int
    get() = resources.getDimensionPixelSize(R.dimen.chat_image_corner_radius)

/** The corner radius of the small first load of a bubble's picture, shown while the picture loads. */
val BaseChatViewHolder.thumbnailCornerRadius: Int
    get() = resources.getDimensionPixelSize(R.dimen.chat_thumbnail_corner_radius)

/** The space above a bubble that does not open a sender's run of messages. */
val BaseChatViewHolder.textTopMargin: Int
    get() = resources.getDimensionPixelSize(R.dimen.chat_text_top_margin)
