package app.holders

import androidx.recyclerview.widget.RecyclerView
import app.feature.compose.RecyclableViewHolder
import layouts.ParticipantFinishedBinding

/**
 * The home list's row of a followed participant who finished; a tap hands the row's position to
 * [onItemClicked].
 */
class ParticipantFinishedViewHolder(
    val binding: ParticipantFinishedBinding,
    onItemClicked: (Any?) -> Unit,
) : RecyclerView.ViewHolder(binding.root), RecyclableViewHolder {

    init {
        binding.root.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClicked(position)
        }
    }

    /** Clears the previous participant's avatar, so a reused row never shows it while the next loads. */
    override fun recycle() {
        binding.imageView.setImageDrawable(null)
    }
}
