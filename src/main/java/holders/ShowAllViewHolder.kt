package holders

import androidx.recyclerview.widget.RecyclerView
import app.showall.ShowAllItem
import db.CardBinding

/** What a show-all tile's tap calls with the tile's item. */
typealias ShowAllCallback = (ShowAllItem) -> Unit

/** A show-all tile: a tap passes the tile's position to [onShowAllClick]. */
class ShowAllViewHolder(
    val binding: CardBinding,
    onShowAllClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) onShowAllClick(bindingAdapterPosition)
        }
    }
}
