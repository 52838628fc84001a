package bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of the show header of the chat's info feed (item_chat_show_header): the show's picture
 * ([title]), the header itself ([backgroundImageView]), its name line and the show's title.
 */
class ItemChatShowHeaderBinding(
    val rootView: ConstraintLayout,
    val title: ImageView,
    val backgroundImageView: ConstraintLayout,
    val artistNameTextView: TextView,
    val subtitle: TextView,
    val variant: Int,
) : ViewBinding {
    override val root: View get() = rootView
}
