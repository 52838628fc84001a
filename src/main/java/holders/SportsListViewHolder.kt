package holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.holders.BindableViewHolder
import eventbinding.SportsBinding
import nu.veldezo.event_core.data.model.Sport
import sections.SectionsAdapter

/** The events overview's sports as a scrolling row (more than three sports); a tapped sport goes to [onSportClick]. */
class SportsListViewHolder(
    val binding: SportsBinding,
    val onSportClick: (Sport) -> Unit,
) : RecyclerView.ViewHolder(binding.root), BindableViewHolder {

    val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

    val adapter = SectionsAdapter(onSportClick)

    init {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun position(): Int = bindingAdapterPosition

    override fun scrollLayoutManager(): RecyclerView.LayoutManager = layoutManager
}
