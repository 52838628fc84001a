package nu.veldezo.event_core.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.LayoutBinding
import nu.veldezo.event_core.R

/** View binding of fragment_events_list: under pull to refresh, the header row and the events. */
class FragmentEventsListBinding(
    val root: SwipeRefreshLayout,
    val swipeRefresh: SwipeRefreshLayout,
    val rvHeader: RecyclerView,
    val rvEvents: RecyclerView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_events_list; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentEventsListBinding {
            fun <T : View> find(id: Int): T =
                rootView.findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentEventsListBinding(
                rootView as SwipeRefreshLayout,
                rootView,
                find(R.id.rv_header),
                find(R.id.rv_events),
            )
        }
    }
}
