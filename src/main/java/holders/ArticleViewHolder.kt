package holders

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.ListItemGeneralNotificationBinding
import views.setViewClickListener

/** A notification row about a new article; a tap hands its position to [onClick]. */
class ArticleViewHolder(val binding: ListItemGeneralNotificationBinding, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        setViewClickListener(this, onClick)
    }
}
