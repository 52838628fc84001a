package app.holders

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.TimelineProgressBinding
import coil.dispose
import com.github.lzyzsd.circleprogress.DonutProgress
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
internal class TimelineViewHolder(
    val binding: TimelineProgressBinding,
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
        // Stroke color is read from EventState once, at construction; later accent changes do not
        // reach existing holders.
        setViewClickListener(this, onItemClicked)
        (binding.progressBar as DonutProgress).finishedStrokeColor = EventState.getAccentColor()
    }

    override fun recycle() {
        // Clear image view
        binding.image.dispose()
        // Runs after dispose(), so a cancelled request cannot put an image back.
        binding.image.setImageDrawable(null)
    }

    companion object {
        const val TYPE = 0
    }
}
