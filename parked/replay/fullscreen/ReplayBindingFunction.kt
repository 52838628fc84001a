/*
 * Builds the full screen replay binding from an inflated root view by looking up each required
 * child by id in a fixed order and failing on the first one that is missing. The id variable
 * tracks which lookup is in progress, so the single throw at the end names the absent view. The
 * one exception is the nested controls content, which is looked up inside the controls view and
 * throws its own error. The root is cast to CoordinatorLayout and the controls view to
 * LinearLayout, so views of other types fail with a cast exception instead.
 */
package replay.fullscreen

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import bindings.ReplayControlsBinding
import bindings.SectionBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.databinding.FragmentRaceReplayFullScreenBinding
import viewlookup.ViewLookup

/** Binds the race replay full screen layout. */
internal object ReplayBindingFunction : (View) -> FragmentRaceReplayFullScreenBinding {
    override fun invoke(view: View): FragmentRaceReplayFullScreenBinding {
        // id is set before each lookup and only moves on after that lookup succeeds, so at the
        // final throw it holds the id of the first root-level lookup that returned null.
        var id = 2131362197
        val actionButton = ViewLookup.findChildViewById(2131362197, view) as EventActionButton?
        if (actionButton != null) {
            id = 2131362265
            val controlsView = ViewLookup.findChildViewById(2131362265, view)
            if (controlsView != null) {
                // The content view is searched within controlsView rather than the root, and its
                // name comes from controlsView's resources, so this failure never reaches the
                // shared throw below.
                val contentView = ViewLookup.findChildViewById(2131362264, controlsView)
                if (contentView == null) {
                    val name = controlsView.resources.getResourceName(2131362264)
                    throw NullPointerException("Missing required view with ID: $name")
                }
                val content = ReplayControlsBinding.bind(contentView)
                val controls = SectionBinding(14, controlsView as LinearLayout, content)
                id = 2131362266
                val sheetToggleButton = ViewLookup.findChildViewById(2131362266, view) as FloatingActionButton?
                if (sheetToggleButton != null) {
                    id = 2131362793
                    val mapContainer = ViewLookup.findChildViewById(2131362793, view) as FragmentContainerView?
                    if (mapContainer != null) {
                        id = 2131362984
                        val pageIndicator = ViewLookup.findChildViewById(2131362984, view) as IndefinitePagerIndicator?
                        if (pageIndicator != null) {
                            id = 2131362985
                            val passingPager = ViewLookup.findChildViewById(2131362985, view) as ViewPager2?
                            if (passingPager != null) {
                                id = 2131362986
                                val pagerContainer = ViewLookup.findChildViewById(2131362986, view) as FrameLayout?
                                if (pagerContainer != null) {
                                    return FragmentRaceReplayFullScreenBinding(
                                        view as CoordinatorLayout,
                                        actionButton,
                                        controls,
                                        sheetToggleButton,
                                        mapContainer,
                                        pageIndicator,
                                        passingPager,
                                        pagerContainer,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any root-level lookup returned null; the nested content view has already
        // thrown above if it was missing.
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
