package bindings

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Binding of an info feed item of the chat (item_chat_item): one text view, the root itself. */
class ItemChatItemBinding(val rootView: TextView, val content: TextView, val variant: Int) : ViewBinding {
    override val root: View get() = rootView
}
