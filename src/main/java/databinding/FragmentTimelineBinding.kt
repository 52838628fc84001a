/*
 * Holds the views of the event home layout and groups the three that carry the screen's listeners
 * and banner adapter into a Header, built once when the binding is made. The static bind looks up
 * each required view under the inflated root in a fixed order, nesting one null check inside the
 * next, and only when all eleven are found casts the root to a CoordinatorLayout and builds the
 * binding. The first lookup that returns null falls through to one exception naming that id.
 * Header.unbind takes the screen's wiring back off those views.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.views.ViewFinder
import binding.LayoutBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import nu.veldezo.event_core.R

/**
 * The views of the event's home (fragment_timeline): the app bar with its collapsing header (the
 * background image, the event switch button, the header banners, the profiles row and the
 * shortcuts), the refreshable list of updates and the compose overlay above them. [root] is the
 * layout's outermost view, the [coordinatorLayout] notices are shown in.
 */
class FragmentTimelineBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val coordinatorLayout: CoordinatorLayout,
    @JvmField val appBar: AppBarLayout,
    @JvmField val collapsingToolbar: CollapsingToolbarLayout,
    @JvmField val backgroundImage: ImageView,
    @JvmField val headerContainer: LinearLayout,
    @JvmField val headerButton: View,
    @JvmField val headerRecycler: RecyclerView,
    @JvmField val liveTrackingView: RecyclerView,
    @JvmField val shortcutsRecycler: RecyclerView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val timelineRecycler: RecyclerView,
    @JvmField val composeView: ComposeView,
) : LayoutBinding {

    /** The header's views that the screen gives its listeners and banner adapter. */
    @JvmField val header = Header(appBar, headerButton, headerRecycler)

    /** The header's views that hold the screen's listeners and its banner adapter. */
    class Header(val appBar: AppBarLayout, val headerButton: View, val headerRecycler: RecyclerView) {
        /** Takes the screen's offset listener, click listener and banner adapter off the header. */
        fun unbind(listener: AppBarLayout.OnOffsetChangedListener) {
            // The offset listener is removed by the object passed in, so the caller must pass the
            // listener it added; any other object leaves the original attached.
            appBar.removeOnOffsetChangedListener(listener)
            // Passing null clears the click handler the screen set.
            headerButton.setOnClickListener(null)
            // A null adapter makes the recycler let go of the banner adapter and the rows it had
            // bound.
            headerRecycler.adapter = null
        }
    }

    companion object {
        /** Binds the views of an inflated fragment_timeline; throws naming the first one missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentTimelineBinding {
            // missingId is set before each lookup and never reset after a success, so whichever
            // check fails first leaves its id here for the throw; e.g. if the app bar and
            // collapsing toolbar are found but the background image is null, missingId holds
            // R.id.backgroundImage at the throw.
            var missingId = R.id.appBar
            // The nullable cast lets a missing view pass on as null to the check below, while a
            // view of the wrong type throws ClassCastException here instead.
            val appBar = ViewFinder.findChildViewById(missingId, rootView) as AppBarLayout?
            if (appBar != null) {
                missingId = R.id.collapsingToolbar
                val collapsingToolbar = ViewFinder.findChildViewById(missingId, rootView) as CollapsingToolbarLayout?
                if (collapsingToolbar != null) {
                    missingId = R.id.backgroundImage
                    val backgroundImage = ViewFinder.findChildViewById(missingId, rootView) as ImageView?
                    if (backgroundImage != null) {
                        missingId = R.id.headerContainer
                        val headerContainer = ViewFinder.findChildViewById(missingId, rootView) as LinearLayout?
                        if (headerContainer != null) {
                            missingId = R.id.headerButton
                            // No cast is needed because the header button is stored as a plain
                            // View.
                            val headerButton = ViewFinder.findChildViewById(missingId, rootView)
                            if (headerButton != null) {
                                missingId = R.id.headerRecycler
                                val headerRecycler = ViewFinder.findChildViewById(missingId, rootView) as RecyclerView?
                                if (headerRecycler != null) {
                                    // This and three more lookups yield RecyclerViews, so only
                                    // their position in the constructor call tells them apart.
                                    missingId = R.id.liveTrackingView
                                    val liveTrackingView = ViewFinder.findChildViewById(missingId, rootView) as RecyclerView?
                                    if (liveTrackingView != null) {
                                        missingId = R.id.shortcutsRecycler
                                        val shortcutsRecycler = ViewFinder.findChildViewById(missingId, rootView) as RecyclerView?
                                        if (shortcutsRecycler != null) {
                                            missingId = R.id.swipeRefresh
                                            val swipeRefresh = ViewFinder.findChildViewById(missingId, rootView) as SwipeRefreshLayout?
                                            if (swipeRefresh != null) {
                                                missingId = R.id.timelineRecycler
                                                val timelineRecycler = ViewFinder.findChildViewById(missingId, rootView) as RecyclerView?
                                                if (timelineRecycler != null) {
                                                    missingId = R.id.composeView
                                                    val composeView = ViewFinder.findChildViewById(missingId, rootView) as ComposeView?
                                                    if (composeView != null) {
                                                        // The root is the coordinator layout itself, so
                                                        // both fields hold the same view.
                                                        val root = rootView as CoordinatorLayout
                                                        // The arguments must follow the constructor's
                                                        // parameter order; swapping two of the same type,
                                                        // such as the RecyclerViews, would compile but bind
                                                        // the wrong views.
                                                        return FragmentTimelineBinding(
                                                            root, root, appBar, collapsingToolbar,
                                                            backgroundImage, headerContainer, headerButton,
                                                            headerRecycler, liveTrackingView, shortcutsRecycler,
                                                            swipeRefresh, timelineRecycler, composeView,
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the numeric id into
            // its resource name, so the message says which view the layout lacks.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        }
    }
}
