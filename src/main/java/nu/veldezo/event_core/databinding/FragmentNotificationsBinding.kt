package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_notifications: the menu (back) button and the pull-to-refresh list of
 * notifications.
 */
class FragmentNotificationsBinding(
    val root: ConstraintLayout,
    val btnMenu: ImageButton,
    val swipeRefresh: SwipeRefreshLayout,
    val rvNotifications: RecyclerView,
) : LayoutBinding {
    /** dispatch: the list, as the first-commit callbacks name it. */
    val recyclerView: RecyclerView get() = rvNotifications

    companion object {
        /** Binds the views of an inflated fragment_notifications; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentNotificationsBinding {
            val btnMenu = rootView.findViewById<ImageButton>(R.id.btn_menu) ?: throw missing(rootView, R.id.btn_menu)
            val swipeRefresh = rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh) ?: throw missing(rootView, R.id.swipe_refresh)
            val rvNotifications = rootView.findViewById<RecyclerView>(R.id.rv_notifications) ?: throw missing(rootView, R.id.rv_notifications)
            return FragmentNotificationsBinding(rootView as ConstraintLayout, btnMenu, swipeRefresh, rvNotifications)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
