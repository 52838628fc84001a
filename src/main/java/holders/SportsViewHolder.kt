package holders

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eventbinding.SportsBinding
import nu.veldezo.event_core.data.model.Sport
import sections.SectionsAdapter

/**
 * The events overview's sports when there are three or fewer: they share the row's width evenly,
 * [SpreadLayoutManager.totalSpacing] left between them. A tapped sport goes to [onSportClick].
 */
class SportsViewHolder(
    val binding: SportsBinding,
    val onSportClick: (Sport) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    val layoutManager = SpreadLayoutManager(binding.root.context)

    /** The spacing decoration set at the last bind, removed before the next is added. */
    var itemDecoration: RecyclerView.ItemDecoration? = null

    val adapter = SectionsAdapter(onSportClick)

    init {
        binding.recyclerView.adapter = adapter
    }

    /** A horizontal row whose items each get an equal share of the width left after [totalSpacing]. */
    class SpreadLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
        var totalSpacing: Int = 0

        override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
            if (itemCount > 0) {
                lp.width = (width - paddingLeft - paddingRight - totalSpacing) / itemCount
            }
            return super.checkLayoutParams(lp)
        }
    }
}
