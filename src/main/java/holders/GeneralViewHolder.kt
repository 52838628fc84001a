package holders

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.ListItemGeneralNotificationBinding

/** A general notification row; it opens nothing when tapped. */
class GeneralViewHolder(val binding: ListItemGeneralNotificationBinding) : RecyclerView.ViewHolder(binding.root)
