/*
 * Shows a list of ParticipantPassingInfo rows, each a full-size ComposeView filled with
 * ParticipantHeader on bind. The view type is ignored: every created holder is a
 * ParticipantViewHolder that carries the shared callback.
 */
package app.tracking

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.callbacks.FollowerDiffCallback
import app.util2.BaseListAdapter
import app.util2.BaseViewHolder

class ParticipantListAdapter(
    private val callback: TrackingMapFragmentHandler,
) : BaseListAdapter<ParticipantPassingInfo, BaseViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {
        // Holders of any other type are left unbound. Each bind replaces the view's whole
        // composition.
        if (holder is ParticipantViewHolder) {
            val info = getItem(i)
            val participant = info.participant
            holder.composeView.setContent {
                ParticipantHeader(
                    participant,
                    info.isWaiting,
                    info.timelineDistanceFromStart,
                    holder,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseViewHolder {
        val context = parent.getContext()
        val composeView = ComposeView(context)
        // -1 is MATCH_PARENT, for both width and height.
        composeView
            .setLayoutParams(
                ViewGroup.LayoutParams(-1, -1),
            )
        return ParticipantViewHolder(
            composeView,
            callback,
        )
    }

    companion object {
        val DIFF_CALLBACK = FollowerDiffCallback<ParticipantPassingInfo>(19)
    }
}
