/*
 * Holds a single image row; recycle cancels Coil's pending load and clears the drawable so that
 * reused rows show no stale image.
 */
package app.holders

import androidx.recyclerview.widget.RecyclerView
import bindings.SponsorBinding
import coil.dispose
import app.feature.compose.RecyclableViewHolder

internal class ImageOnlyViewHolder(
    val binding: SponsorBinding,
    val onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), RecyclableViewHolder {

    override fun recycle() {
        // Clear image view
        binding.image.dispose()
        binding.image.setImageDrawable(null)
    }
}
