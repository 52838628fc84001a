package app.holders

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import com.github.lzyzsd.circleprogress.DonutProgress
import db.ProgressBinding
import kotlinx.coroutines.Job
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import app.feature.compose.RecyclableViewHolder
import event.state.EventState
import views.setViewClickListener

/**
 * ViewHolder for progress items in the event timeline.
 *
 * @param binding The view binding.
 * @param fragment The [TimelineFragment] that holds this view holder.
 * @param onItemClicked A callback listener for item events.
 */
internal class LegacyTimelineViewHolder(
    val binding: ProgressBinding,
    val fragment: TimelineFragment,
    onItemClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout),
    RecyclableViewHolder {

    /**
     * Handle to the progress update loop running for this holder, kept so that loop can be
     * cancelled.
     */
    var job: Job? = null

    init {
        // The indicator's stroke takes the accent color once, here; holders already built keep the
        // old color if the accent changes.
        setViewClickListener(this, onItemClicked)
        (binding.indicator as DonutProgress).finishedStrokeColor = EventState.getAccentColor()
    }

    /**
     * Cancels the pending image load, then clears the drawable, so a reused holder shows no stale
     * image.
     */
    override fun recycle() {
        // Clear image view
        (binding.image as ImageView).dispose()
        (binding.image as ImageView).setImageDrawable(null)
    }

    companion object {
        const val TYPE = 0
    }
}
