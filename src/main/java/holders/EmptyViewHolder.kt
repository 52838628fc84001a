package holders

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.ListItemNotificationEmptyBinding

/** The row of an empty notification list; a tap on it runs [action]. */
class EmptyViewHolder(val binding: ListItemNotificationEmptyBinding, val action: () -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { action() }
    }
}
