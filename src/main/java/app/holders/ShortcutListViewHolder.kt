package app.holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import layouts.SportsBinding
import timeline.ShortcutAdapter

/**
 * The row of the event's shortcuts: a horizontal list of shortcut cards; a tap on one hands its
 * shortcut to [onShortcutClick].
 */
class ShortcutListViewHolder(
    val binding: SportsBinding,
    val onShortcutClick: (Any?) -> Unit,
) : RecyclerView.ViewHolder(binding.root), BindableViewHolder {

    val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
    val adapter = ShortcutAdapter(onShortcutClick)

    init {
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
    }

    override fun position(): Int = bindingAdapterPosition

    override fun scrollLayoutManager(): RecyclerView.LayoutManager = layoutManager
}
