package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_search_events: back, the search field [searchText] and its clear
 * button, and the results under pull to refresh with the shadow above them.
 */
class FragmentSearchEventsBinding(
    val root: LinearLayout,
    val back: ImageButton,
    val searchText: EditText,
    val clear: ImageButton,
    val swipeRefresh: SwipeRefreshLayout,
    val rvEvents: RecyclerView,
    val topShadow: View,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_search_events; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentSearchEventsBinding {
            fun <T : View> find(id: Int): T =
                rootView.findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentSearchEventsBinding(
                rootView as LinearLayout,
                find(R.id.back),
                find(R.id.search_text),
                find(R.id.clear),
                find(R.id.swipe_refresh),
                find(R.id.rv_events),
                find(R.id.top_shadow),
            )
        }
    }
}
