package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.LayoutBinding
import com.google.android.material.appbar.AppBarLayout
import nu.veldezo.event_core.R

/**
 * View binding of fragment_explore: the app bar with the start's events ([composeView]), and below
 * it, under pull to refresh, the live tracking card, the forecast ([weatherCompose]) and the lists
 * of highlights, events, sections and followed participants.
 */
class FragmentExploreBinding(
    val root: CoordinatorLayout,
    val appBar: AppBarLayout,
    val composeView: ComposeView,
    val refreshLayout: SwipeRefreshLayout,
    val contentLayout: LinearLayout,
    val liveTrackingCard: LinearLayout,
    val liveIcon: ImageView,
    val liveButton: Button,
    val weatherCompose: ComposeView,
    val highlightsList: RecyclerView,
    val eventsList: RecyclerView,
    val sectionsList: RecyclerView,
    val followingList: RecyclerView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_explore; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentExploreBinding {
            fun <T : View> find(id: Int): T =
                rootView.findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentExploreBinding(
                rootView as CoordinatorLayout,
                find(R.id.app_bar),
                find(R.id.compose_view),
                find(R.id.refresh_layout),
                find(R.id.content_layout),
                find(R.id.live_tracking_card),
                find(R.id.live_icon),
                find(R.id.live_button),
                find(R.id.weather_compose),
                find(R.id.highlights_list),
                find(R.id.events_list),
                find(R.id.sections_list),
                find(R.id.following_list),
            )
        }
    }
}
