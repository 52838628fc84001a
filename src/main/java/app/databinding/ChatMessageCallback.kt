package app.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding

/** View binding of the chat's message list screen: the list of messages. */
class ChatMessageCallback(
    val root: View,
    val recyclerView: RecyclerView,
) : LayoutBinding
