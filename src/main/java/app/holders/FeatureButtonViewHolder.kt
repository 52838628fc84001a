package app.holders

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import com.github.lzyzsd.circleprogress.DonutProgress
import db.DashboardBinding
import features.setFeatureClickListener
import nu.veldezo.event_core.global.Feature
import app.feature.compose.RecyclableViewHolder
import event.state.EventState
import views.setViewClickListener

/**
 * ViewHolder with a live tracking button and a progress indicator.
 *
 * @param binding The view binding.
 * @param onItemClicked Callback listener for item events.
 * @param onFeatureButtonClicked Callback listener for the live tracking button.
 */
internal class FeatureButtonViewHolder(
    val binding: DashboardBinding,
    onItemClicked: (Int) -> Unit,
    onFeatureButtonClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root),
    RecyclableViewHolder {

    init {
        setViewClickListener(this, onItemClicked)
        // LIVE_TRACKING is the only feature passed for this button.
        val features = arrayOf(Feature.LIVE_TRACKING)
        setFeatureClickListener(binding.button as AppCompatButton, features, true) {
            // Reads bindingAdapterPosition at click time, so it follows rebinding and moves;
            // during a layout change it can be NO_POSITION (-1).
            onFeatureButtonClicked(bindingAdapterPosition)
        }
        (binding.progressBar as DonutProgress).finishedStrokeColor = EventState.getPrimaryColor()
    }

    /**
     * Cancels the pending image load, then clears the drawable, so reuse shows no stale image.
     */
    override fun recycle() {
        // Clear image view
        (binding.image as ImageView).dispose()
        (binding.image as ImageView).setImageDrawable(null)
    }
}
