package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_saved_events: the saved events under pull to refresh, the empty
 * state's container and the action button, in [container].
 */
class FragmentSavedEventsBinding(
    val root: FrameLayout,
    val container: FrameLayout,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val recyclerView: RecyclerView,
    val emptyContainer: LinearLayout,
    val actionButton: Button,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_saved_events; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentSavedEventsBinding {
            fun <T : View> find(id: Int): T =
                rootView.findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentSavedEventsBinding(
                rootView as FrameLayout,
                rootView,
                find(R.id.swipe_refresh_layout),
                find(R.id.recycler_view),
                find(R.id.empty_container),
                find(R.id.action_button),
            )
        }
    }
}
