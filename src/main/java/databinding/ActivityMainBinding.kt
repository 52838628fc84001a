package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.views.ViewFinder
import com.google.android.material.bottomnavigation.BottomNavigationView
import nu.veldezo.event_core.R

/**
 * The views of the main screen (activity_main), found once so the activity can reach them without
 * searching the layout again: the bottom navigation and the group that shows or hides it, the live
 * tracking button with its ring and icon, and the progress indicator shown until the navigation
 * graph is set. [root] is the layout's outermost view.
 */
class ActivityMainBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val bottomNavigation: BottomNavigationView,
    @JvmField val bottomNavigationContainer: Group,
    @JvmField val liveTrackingButton: FrameLayout,
    @JvmField val liveTrackingBackground: View,
    @JvmField val liveTrackingIcon: ImageView,
    @JvmField val loadingView: ProgressBar,
) {
    companion object {
        /** Inflates activity_main without attaching it and binds its views. */
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            val rootView = inflater.inflate(R.layout.activity_main, null, false)
            // missingId is set before each lookup, so the exception names the first required view
            // that is not found.
            var missingId = R.id.bottomNavigation
            val bottomNavigation = ViewFinder.findChildViewById(missingId, rootView) as BottomNavigationView?
            if (bottomNavigation != null) {
                missingId = R.id.bottomNavigationContainer
                val bottomNavigationContainer = ViewFinder.findChildViewById(missingId, rootView) as Group?
                if (bottomNavigationContainer != null) {
                    missingId = R.id.liveTrackingButton
                    val liveTrackingButton = ViewFinder.findChildViewById(missingId, rootView) as FrameLayout?
                    if (liveTrackingButton != null) {
                        missingId = R.id.liveTrackingBackground
                        val liveTrackingBackground = ViewFinder.findChildViewById(missingId, rootView)
                        if (liveTrackingBackground != null) {
                            missingId = R.id.liveTrackingIcon
                            val liveTrackingIcon = ViewFinder.findChildViewById(missingId, rootView) as ImageView?
                            if (liveTrackingIcon != null) {
                                missingId = R.id.loadingView
                                val loadingView = ViewFinder.findChildViewById(missingId, rootView) as ProgressBar?
                                if (loadingView != null) {
                                    // The cast throws ClassCastException if the inflated root is
                                    // not a ConstraintLayout.
                                    return ActivityMainBinding(
                                        rootView as ConstraintLayout,
                                        bottomNavigation,
                                        bottomNavigationContainer,
                                        liveTrackingButton,
                                        liveTrackingBackground,
                                        liveTrackingIcon,
                                        loadingView,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
            )
        }
    }
}
