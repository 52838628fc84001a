package app.holders

import androidx.recyclerview.widget.RecyclerView
import db.LabelPairBinding

/**
 * A section header of the home list: its title and its "see all" action, whose tap hands the
 * header's position to [onActionClick].
 */
class UpdateHeaderViewHolder(
    val binding: LabelPairBinding,
    onActionClick: (Any?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.firstText.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onActionClick(position)
        }
    }
}
