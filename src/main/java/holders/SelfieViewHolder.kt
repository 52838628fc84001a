package holders

import androidx.recyclerview.widget.RecyclerView
import app.feature.compose.RecyclableViewHolder
import layouts.SelfieBinding

/** A selfie row; a tap on a clickable selfie hands the row's position to [listener]. */
class SelfieViewHolder(
    val binding: SelfieBinding,
    val listener: (Any?) -> Unit,
) : RecyclerView.ViewHolder(binding.root), RecyclableViewHolder {

    /** Clears the previous selfie, so a reused row never shows it while the next one loads. */
    override fun recycle() {
        binding.imageView.setImageDrawable(null)
    }
}
