package holders

import androidx.recyclerview.widget.RecyclerView
import bindings.ItemSportCountBinding

/**
 * Holds one sport's event count card; a click on the card passes its position to [onSportClick].
 */
class SportCountViewHolder(
    @JvmField val binding: ItemSportCountBinding,
    private val onSportClick: (Any?) -> Any?,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.card.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onSportClick(position)
        }
    }
}
