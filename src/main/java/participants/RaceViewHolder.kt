package participants

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.ItemSearchRankingBinding

/** A race of the race choice; a tap gives [onClick] its position. */
class RaceViewHolder(val binding: ItemSearchRankingBinding, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { onClick(bindingAdapterPosition) }
    }
}
