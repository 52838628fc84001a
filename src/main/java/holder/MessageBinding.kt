package holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garnoro.close.R
import display.MessageDisplayType

/**
 * The views of a message bubble row (item_message_right, item_message_left, chat_message_item):
 * the bubble's text, its single picture, and the footer with the two previews of a picture group.
 * [displayType] is the layout the row was inflated from.
 */
class MessageBinding(val root: View, val displayType: MessageDisplayType) {
    /** The bubble: the picture, the picture group footer and the text, stacked. */
    val contentLayout: LinearLayout = root.requireViewById(R.id.messageContentLayout)
    val messageTextView: TextView = root.requireViewById(R.id.messageText)
    val messageImageView: ImageView = root.requireViewById(R.id.messageImage)

    /** The picture group footer: two previews and the count of the pictures beyond the first. */
    val includedFooter: LinearLayout = root.requireViewById(R.id.messageImageGroup)
    val preview1: ImageView = root.requireViewById(R.id.messageImagePreview1)
    val preview2: ImageView = root.requireViewById(R.id.messageImagePreview2)
    val hidePlusView: TextView = root.requireViewById(R.id.messageImageMore)

    /** The shade behind a single picture or video still. */
    val pictureOrVideoBackground: View = root.requireViewById(R.id.messageImageBackground)
}
