/*
 * Binds search-result rows, each showing a ranking's name in a title with a spacer below it.
 * onCreateViewHolder looks up both views in the row layout, wraps them in a binding and holder,
 * and throws when one is missing. onBindViewHolder then fills them for each position. List updates
 * match rows through RankingItemComparator kind 0, which compares ranking ids.
 */
package ranking

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.camera.camera2.internal.u_2
import androidx.recyclerview.widget.ListAdapter
import app.eventfilter.FilterViewCallback
import colors.ThemeColors
import databinding.ItemSearchRankingBinding
import app.event.ui.SelectableRanking
import event.state.EventState

class RankingInfoAdapter(
    val callback: RankingListActionHandler
) : ListAdapter<Any, RankingViewBinder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RankingViewBinder, position: Int) {
        // Items must be SelectableRanking even though the list is typed Any; any other item fails
        // this cast.
        val item = this.getItem(position) as SelectableRanking
        val isLastItem = this.currentList.lastIndex == position
        val binding = holder.binding
        binding.title.text = item.ranking.name
        val textColor = if (item.selected) {
            EventState.primaryColor()
        } else {
            ThemeColors.getColor(2130969917, binding.root)
        }

        binding.title.setTextColor(textColor)
        // 8 is View.GONE and 0 is View.VISIBLE. In a three-row list only position 2 equals
        // lastIndex, so only the last row drops its spacer.
        val spaceVisibility = if (isLastItem) 8 else 0
        binding.space.visibility = spaceVisibility
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewBinder {
        val actualCallback = FilterViewCallback(5, this)
        val inflater = u_2.f(parent, 2131558623, parent, false)
        // Id of the view being looked up, reported when it is missing
        var id = 2131362878
        // A null lookup leaves the block early and falls through to the exception below, which
        // names the id stored just before that lookup.
        run {
            val tView = B4.i_2.p(2131362878, inflater) as TextView? ?: return@run
            id = 2131363327
            val button = B4.i_2.p(2131363327, inflater) as Space? ?: return@run
            val rootView = inflater as LinearLayout

            val binding = ItemSearchRankingBinding(rootView, tView, button, 1)
            return RankingViewBinder(binding, actualCallback)
        }
        val die = inflater.resources.getResourceName(id)
        val errMessage = "Missing required view with ID: $die"
        throw NullPointerException(errMessage)
    }

    companion object {
        val DIFF_CALLBACK = RankingItemComparator(0)
    }
}
