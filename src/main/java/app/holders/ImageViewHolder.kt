package app.holders

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import db.DashboardBinding
import app.feature.compose.RecyclableViewHolder
import views.setViewClickListener

/**
 * ViewHolder for image items.
 *
 * @param binding The view binding.
 * @param onItemClicked Callback listener for item events.
 */
internal class ImageViewHolder(
    val binding: DashboardBinding,
    onItemClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root),
    RecyclableViewHolder {

    init {
        setViewClickListener(this, onItemClicked)
    }

    /**
     * Cancels any in-flight image load before clearing the drawable, so a late result cannot
     * refill a view that has been recycled.
     */
    override fun recycle() {
        // Clear image view
        (binding.image as ImageView).dispose()
        (binding.image as ImageView).setImageDrawable(null)
    }
}
