package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.LayoutBinding
import com.google.android.material.appbar.AppBarLayout
import nu.veldezo.event_core.R

/**
 * View binding of fragment_events_overview: the app bar with the header's shapes
 * ([composeShapes]) and the country button, and below it, under pull to refresh, the overview's
 * list ([rvEvents]).
 */
class FragmentEventsOverviewBinding(
    val root: CoordinatorLayout,
    val appBarLayout: AppBarLayout,
    val composeShapes: FrameLayout,
    val buttonCountry: Button,
    val swipeRefresh: SwipeRefreshLayout,
    val rvEvents: RecyclerView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_events_overview; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentEventsOverviewBinding {
            fun <T : View> find(id: Int): T =
                rootView.findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentEventsOverviewBinding(
                rootView as CoordinatorLayout,
                find(R.id.app_bar_layout),
                find(R.id.compose_shapes),
                find(R.id.button_country),
                find(R.id.swipe_refresh),
                find(R.id.rv_events),
            )
        }
    }
}
