package feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import core.CoreAction

/** A row of a feed list; a tap on it runs [clickAction]. */
class FeedItemViewHolder(itemView: View, val clickAction: CoreAction) : RecyclerView.ViewHolder(itemView)
