package holders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.holders.BindableViewHolder
import app.recycler.BaseListAdapter
import app.settings.LambdaDispatcher
import app.showall.ShowAllItem
import diffing.DiffItemCallback
import eventbinding.CategoryBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event

/**
 * A category row of the events overview: its events side by side, then a show-all tile when the
 * category holds more. A tapped event goes to [onEventClick], the tile to [onShowAllClick].
 */
class CategoryViewHolder(
    val binding: CategoryBinding,
    val onEventClick: (Event) -> Unit,
    val dispatcher: LambdaDispatcher,
    val onShowAllClick: (ShowAllItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root), BindableViewHolder {

    val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

    /** The category's events and its show-all tile. */
    val adapter = ItemsAdapter()

    init {
        binding.root.layoutManager = layoutManager
        binding.root.adapter = adapter
    }

    override fun position(): Int = bindingAdapterPosition

    override fun scrollLayoutManager(): RecyclerView.LayoutManager = layoutManager

    /** An event row shows the event's name, the tile the category's total. */
    inner class ItemsAdapter : BaseListAdapter<Any, RecyclerView.ViewHolder>(DiffItemCallback(2)) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context).apply {
                setPadding(32, 24, 32, 24)
                setTextAppearance(android.R.style.TextAppearance_Medium)
            }
            return object : RecyclerView.ViewHolder(row) {}.also { holder ->
                row.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    when (val item = getItem(position)) {
                        is Event -> onEventClick(item)
                        is ShowAllItem -> onShowAllClick(item)
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as TextView
            row.text = when (val item = getItem(position)) {
                is Event -> item.name
                is ShowAllItem -> row.context.getString(R.string.events_overview_show_all, item.count)
                else -> item.toString()
            }
        }
    }
}
