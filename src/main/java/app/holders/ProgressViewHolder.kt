package app.holders

import androidx.recyclerview.widget.RecyclerView
import bindings.DashboardProgressBinding
import coil.dispose
import app.feature.compose.RecyclableViewHolder
import event.state.EventState
import views.setViewClickListener

/**
 * ViewHolder for progress items.
 *
 * @param binding The view binding.
 * @param callbacks Callback listener for item events.
 */
internal class ProgressViewHolder(
    val binding: DashboardProgressBinding,
    callbacks: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root),
    RecyclableViewHolder {

    init {
        setViewClickListener(this, callbacks)
        // The progress ring uses the primary color, read once when the holder is built.
        binding.progressBar.finishedStrokeColor = EventState.getPrimaryColor()
    }

    /**
     * Cancels any pending load before clearing the drawable, so a recycled holder never shows a
     * stale image.
     */
    override fun recycle() {
        // Clear image view
        binding.image.dispose()
        binding.image.setImageDrawable(null)
    }
}
