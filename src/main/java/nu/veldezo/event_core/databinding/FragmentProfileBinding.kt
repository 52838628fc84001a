package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.LayoutBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.ProfileDetailsList

/**
 * View binding of fragment_profile: the pull-to-refresh root, the loading spinner, the next
 * onboarding step and the finished line, and the list of the profile's details.
 */
class FragmentProfileBinding(
    val root: SwipeRefreshLayout,
    val pullToRefresh: SwipeRefreshLayout,
    val progress: ProgressBar,
    val next: TextView,
    val finished: TextView,
    val list: ProfileDetailsList,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_profile; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentProfileBinding {
            val progress = rootView.findViewById<ProgressBar>(R.id.progress) ?: throw missing(rootView, R.id.progress)
            val next = rootView.findViewById<TextView>(R.id.next) ?: throw missing(rootView, R.id.next)
            val finished = rootView.findViewById<TextView>(R.id.finished) ?: throw missing(rootView, R.id.finished)
            val list = rootView.findViewById<ProfileDetailsList>(R.id.list) ?: throw missing(rootView, R.id.list)
            val root = rootView as SwipeRefreshLayout
            return FragmentProfileBinding(root, root, progress, next, finished, list)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
