package holders

import androidx.recyclerview.widget.RecyclerView
import eventbinding.HeaderBinding
import nu.veldezo.event_core.databinding.ListItemNotificationHeaderBinding

/**
 * A section header row: the notification list's, and the events overview's, whose tap hands its
 * position to [onClick].
 */
class HeaderViewHolder(val binding: HeaderBinding, val onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /** A section header of the notification list: a title, no arrow and no tap. */
    constructor(binding: ListItemNotificationHeaderBinding) :
        this(HeaderBinding(binding.root, binding.root, binding.title, 0), {})
}
