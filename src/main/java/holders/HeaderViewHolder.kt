package holders

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.ListItemNotificationHeaderBinding

/** A section header of the notification list. */
class HeaderViewHolder(val binding: ListItemNotificationHeaderBinding) : RecyclerView.ViewHolder(binding.root)
