package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_ranking_list: the header with the ranking tabs and the filter, course,
 * search and favourites buttons, and the content with the ranking under pull to refresh, the
 * button shown when no favourite is ranked, and the error view.
 */
class FragmentRankingListBinding(
    val root: LinearLayout,
    val header: LinearLayout,
    val tabList: RecyclerView,
    val filterButton: FrameLayout,
    val filterIcon: ImageView,
    val courseButton: ImageView,
    val searchButton: ImageView,
    val favoritesButton: FrameLayout,
    val favoritesIcon: ImageView,
    val content: FrameLayout,
    val swipeRefresh: SwipeRefreshLayout,
    val rankingList: RecyclerView,
    val favoritesEmptyButton: Button,
    val errorView: ViewRankingErrorBinding,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_ranking_list; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentRankingListBinding {
            fun <T : View> find(id: Int): T =
                rootView.findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentRankingListBinding(
                rootView as LinearLayout,
                find(R.id.header),
                find(R.id.tabList),
                find(R.id.filterButton),
                find(R.id.filterIcon),
                find(R.id.courseButton),
                find(R.id.searchButton),
                find(R.id.favoritesButton),
                find(R.id.favoritesIcon),
                find(R.id.content),
                find(R.id.swipeRefresh),
                find(R.id.rankingList),
                find(R.id.favoritesEmptyButton),
                ViewRankingErrorBinding.bind(find(R.id.errorView)),
            )
        }
    }
}
