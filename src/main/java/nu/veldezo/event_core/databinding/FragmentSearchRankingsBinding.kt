package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_search_rankings: the back button, the search field with its icon and
 * clear button, and the found ranking entries under pull to refresh.
 */
class FragmentSearchRankingsBinding(
    val root: LinearLayout,
    val backButton: ImageView,
    val icon: ImageView,
    val searchField: EditText,
    val clearButton: ImageView,
    val swipeRefresh: SwipeRefreshLayout,
    val list: RecyclerView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_search_rankings; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentSearchRankingsBinding {
            fun <T : View> find(id: Int): T =
                rootView.findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentSearchRankingsBinding(
                rootView as LinearLayout,
                find(R.id.searchBackButton),
                find(R.id.searchIcon),
                find(R.id.searchField),
                find(R.id.searchClearButton),
                find(R.id.searchSwipeRefresh),
                find(R.id.searchList),
            )
        }
    }
}
