/*
 * Holds the views of one dynamic overlay page, and tints its progress bar with the event's primary
 * colour when the holder is created.
 */
package selfie

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.feature.compose.RecyclableViewHolder
import coil.dispose
import db.ProgressBinding
import event.state.EventState

class LoadingViewHolder(val binding: ProgressBinding) : RecyclerView.ViewHolder(binding.root as FrameLayout), RecyclableViewHolder {

    init {
        (binding.container as FrameLayout).layoutTransition.setAnimateParentHierarchy(false)
        (binding.progressBar as ProgressBar).indeterminateTintList = EventState.getPrimaryColorStateList()
    }

    override fun clearOverlay() {
        val overlayImage = binding.overlayImage as ImageView
        // Cancels Coil's pending request first, so a late load cannot refill the image view that
        // is cleared below.
        overlayImage.dispose()
        (binding.overlayImage as ImageView).setImageDrawable(null)
    }
}
