package viewholders

import androidx.recyclerview.widget.RecyclerView
import bindings.IconTextBinding

/**
 * A preset date range row of the event filter; a click passes the row's position to [onClick].
 */
class DateRangeViewHolder(
    @JvmField val binding: IconTextBinding,
    private val onClick: (Any?) -> Any?,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
    }
}
