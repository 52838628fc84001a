package app.holders

import androidx.recyclerview.widget.RecyclerView
import app.bindings.ItemShortcutBinding

/**
 * One shortcut of the home's shortcuts row. A tap hands the row's adapter position to [onClick],
 * which looks the shortcut up in the adapter's current list.
 */
class ShortcutHolder(
    val binding: ItemShortcutBinding,
    val onClick: (Any?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // A row being removed has no position any more and is not handed on.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
    }
}
