package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_followers: the close button and the pull-to-refresh list of followers.
 */
class FragmentFollowersBinding(
    val root: ConstraintLayout,
    val closeButton: ImageButton,
    val refreshLayout: SwipeRefreshLayout,
    val followersList: RecyclerView,
) : LayoutBinding {
    /** dispatch: the list, as the first-commit callbacks name it. */
    val recyclerView: RecyclerView get() = followersList

    companion object {
        /** Binds the views of an inflated fragment_followers; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentFollowersBinding {
            val closeButton = rootView.findViewById<ImageButton>(R.id.close_button) ?: throw missing(rootView, R.id.close_button)
            val refreshLayout = rootView.findViewById<SwipeRefreshLayout>(R.id.refresh_layout) ?: throw missing(rootView, R.id.refresh_layout)
            val followersList = rootView.findViewById<RecyclerView>(R.id.followers_list) ?: throw missing(rootView, R.id.followers_list)
            return FragmentFollowersBinding(rootView as ConstraintLayout, closeButton, refreshLayout, followersList)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
