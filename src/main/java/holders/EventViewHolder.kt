package holders

import androidx.recyclerview.widget.RecyclerView
import bindings.ItemEventBinding

/**
 * An event row: a tap passes the row's position to [onEventClick], a long press to
 * [onEventDetailsClick].
 */
class EventViewHolder(
    val binding: ItemEventBinding,
    onEventClick: (Int) -> Unit,
    onEventDetailsClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) onEventClick(bindingAdapterPosition)
        }
        binding.root.setOnLongClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) onEventDetailsClick(bindingAdapterPosition)
            true
        }
    }

    /** Empties the row of an earlier event: its images and texts. */
    fun clear() {
        with(binding) {
            logo.setImageDrawable(null)
            banner.setImageDrawable(null)
            countryFlag.setImageDrawable(null)
            nameView.text = null
            sportsView.text = null
            locationView.text = null
        }
    }
}
