package app.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import layouts.SportsBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ListShortcut

/**
 * The row of the event's shortcuts: a horizontal list of chips; a tap on one hands its shortcut to
 * [onShortcutClick].
 */
class ShortcutListViewHolder(
    val binding: SportsBinding,
    val onShortcutClick: (Any?) -> Unit,
) : RecyclerView.ViewHolder(binding.root), BindableViewHolder {

    val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
    val adapter = ChipAdapter(onShortcutClick)

    init {
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
    }

    override fun position(): Int = bindingAdapterPosition

    override fun scrollLayoutManager(): RecyclerView.LayoutManager = layoutManager

    /** One chip per shortcut, with its title. */
    class ChipAdapter(val onClick: (Any?) -> Unit) : ListAdapter<ListShortcut, ChipAdapter.Chip>(DIFF_CALLBACK) {
        class Chip(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Chip =
            Chip(LayoutInflater.from(parent.context).inflate(R.layout.list_item_shortcut_chip, parent, false) as TextView)

        override fun onBindViewHolder(holder: Chip, position: Int) {
            val shortcut = getItem(position)
            holder.text.text = shortcut.title
            holder.text.setOnClickListener { onClick(shortcut) }
        }

        private companion object {
            val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListShortcut>() {
                override fun areItemsTheSame(oldItem: ListShortcut, newItem: ListShortcut) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: ListShortcut, newItem: ListShortcut) = oldItem == newItem
            }
        }
    }
}
