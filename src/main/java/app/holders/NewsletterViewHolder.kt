package app.holders

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/** The newsletter invitation row; its content subscribes through [onSubscribeClicked]. */
class NewsletterViewHolder(
    val composeView: ComposeView,
    val onSubscribeClicked: () -> Any,
) : RecyclerView.ViewHolder(composeView)
