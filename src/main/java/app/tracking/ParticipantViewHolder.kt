/*
 * Holds a ComposeView and a click handler, handing the view to BaseViewHolder.
 */
package app.tracking

import androidx.compose.ui.platform.ComposeView
import app.list.BaseViewHolder

class ParticipantViewHolder(
    val composeView: ComposeView,
    val onItemClick: TrackingMapFragmentHandler
) : BaseViewHolder(composeView) {
}
