/*
 * Binds race list items to rows of a single layout and lets ListAdapter's diff decide which rows
 * change when a new list is submitted. Each bind rewires the row's click and favorite listeners to
 * the item bound at that moment.
 */
package app.ui.lambdas

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import event.ui2.RaceListItem
import nu.veldezo.event_core.R

/**
 * Rows of the race list: the race's name (bold for the selected race) and distance, and a favorite
 * toggle. [onClick] gets a tapped row, [onFavorite] a row whose toggle was tapped.
 */
class RaceListAdapter(
    val onClick: (RaceListItem) -> Unit,
    val onFavorite: (RaceListItem) -> Unit,
) : ListAdapter<RaceListItem, RaceListAdapter.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_race_list_favorite, parent, false)) {
        val name: TextView = itemView.findViewById(R.id.race_name)
        val distance: TextView = itemView.findViewById(R.id.race_distance)
        val favorite: CheckBox = itemView.findViewById(R.id.race_favorite)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.race.name
        holder.name.setTypeface(null, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
        // The distance is divided by 1000.0 before formatting, so 42195 is passed to the string as
        // 42.195.
        holder.distance.text = holder.itemView.resources.getString(R.string.race_list_distance, item.race.distance / 1000.0)
        // The listener is cleared before isChecked is set. Otherwise a recycled row's old listener
        // would fire onFavorite for its previous item when the checked state is restored.
        holder.favorite.setOnCheckedChangeListener(null)
        holder.favorite.isChecked = item.favorite
        holder.favorite.setOnCheckedChangeListener { _, _ -> onFavorite(item) }
        holder.itemView.setOnClickListener { onClick(item) }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RaceListItem>() {
            // Rows match by id, so a reordered list moves rows. The contents check uses equals to
            // decide whether a matching row is rebound.
            override fun areItemsTheSame(old: RaceListItem, new: RaceListItem) = old.id == new.id

            override fun areContentsTheSame(old: RaceListItem, new: RaceListItem) = old == new
        }
    }
}
