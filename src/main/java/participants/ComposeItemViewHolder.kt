package participants

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Participant

/**
 * View holder for Compose-based participant list items.
 */
class ComposeItemViewHolder(
    val composeView: ComposeView,
    val onItemClick: (Participant) -> Unit,
) : RecyclerView.ViewHolder(composeView)
