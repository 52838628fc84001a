package holders

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.ListItemNotificationParticipantBinding
import views.setViewClickListener

/** A notification row about a participant who finished; a tap hands its position to [onClick]. */
class ParticipantFinishedViewHolder(val binding: ListItemNotificationParticipantBinding, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        setViewClickListener(this, onClick)
    }
}
