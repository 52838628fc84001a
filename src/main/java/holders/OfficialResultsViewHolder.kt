package holders

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.ListItemNotificationOfficialResultsBinding
import views.setViewClickListener

/** An official-results notification row; a tap hands its position to [onClick]. */
class OfficialResultsViewHolder(val binding: ListItemNotificationOfficialResultsBinding, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        setViewClickListener(this, onClick)
    }
}
