/*
 * Builds the tracking map's view binding from an inflated view by looking up each required child
 * by resource id through ViewFinder and casting it to its expected widget type. The lookups run in
 * a fixed order inside one run block. Before each lookup the id variable is set to that lookup's
 * id, so a null result exits the block early and the throw after it names the missing resource.
 * Some lookups only check that a view is present and drop the result. A nested block builds the
 * binding for an included layout and reports its own missing ids.
 */
package app.tracking

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import app.views.ViewFinder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import db.RoleSelectionBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentTrackingMapBinding

/**
 * Implements the function type (View) -> FragmentTrackingMapBinding, so the object itself can be
 * passed wherever such a factory function is expected.
 */
object TrackingMapBindingFactory : (View) -> FragmentTrackingMapBinding {
    /**
     * The view must be a ConstraintLayout holding every listed child. A child found with the wrong
     * widget type fails the cast with ClassCastException rather than the missing-view error.
     */
    override fun invoke(view: View): FragmentTrackingMapBinding {
        // Id of the view currently looked up, reported when it is missing
        var id = 2131362197
        // return@run leaves only this block, so any missing view falls through to the throw at the
        // end; success returns from invoke directly.
        run {
            // The first lookup uses the id the variable was initialised with, so no assignment
            // comes before it.
            val finishNowButton = ViewFinder.find(2131362197, view) as EventActionButton? ?: return@run
            // The root cast runs after the first lookup. A root of another type throws
            // ClassCastException, not the missing-view error.
            val root = view as ConstraintLayout
            id = 2131362406
            val hideMapButton = ViewFinder.find(2131362406, view) as EventButton? ?: return@run
            id = 2131362497
            val noButton = ViewFinder.find(2131362497, view) as EventActionButton? ?: return@run
            id = 2131362516
            val pauseButton = ViewFinder.find(2131362516, view) as EventButton? ?: return@run
            id = 2131362572
            val startNowButton = ViewFinder.find(2131362572, view) as FloatingActionButton? ?: return@run
            id = 2131362605
            val compassMarker = ViewFinder.find(2131362605, view) as ImageView? ?: return@run
            id = 2131362606
            val compassMarkerGroup = ViewFinder.find(2131362606, view) as Group? ?: return@run
            id = 2131362607
            // Only presence is checked here; the found view is not passed to the binding.
            ViewFinder.find(2131362607, view) as ComposeView? ?: return@run
            id = 2131362608
            ViewFinder.find(2131362608, view) as TextView? ?: return@run
            id = 2131362609
            val weatherInfoImage = ViewFinder.find(2131362609, view) as ImageView? ?: return@run
            id = 2131362610
            val weatherInfoImageGroup = ViewFinder.find(2131362610, view) as Group? ?: return@run
            id = 2131362611
            ViewFinder.find(2131362611, view) as TextView? ?: return@run
            id = 2131362616
            ViewFinder.find(2131362616, view) as Barrier? ?: return@run
            id = 2131362617
            val weatherInfoLayout = ViewFinder.find(2131362617, view) as ConstraintLayout? ?: return@run
            id = 2131362793
            val fragmentContainer = ViewFinder.find(2131362793, view) as FragmentContainerView? ?: return@run
            id = 2131362877
            val showMapButton = ViewFinder.find(2131362877, view) as FloatingActionButton? ?: return@run
            id = 2131362972
            ViewFinder.find(2131362972, view) as FrameLayout? ?: return@run
            id = 2131362984
            val pagerIndicator = ViewFinder.find(2131362984, view) as IndefinitePagerIndicator? ?: return@run
            id = 2131362985
            val headerPager = ViewFinder.find(2131362985, view) as ViewPager2? ?: return@run
            id = 2131362986
            val headerWrapper = ViewFinder.find(2131362986, view) as FrameLayout? ?: return@run
            id = 2131362992
            val compassImage = ViewFinder.find(2131362992, view) as ImageView? ?: return@run
            id = 2131362993
            val compassImageGroup = ViewFinder.find(2131362993, view) as Group? ?: return@run
            id = 2131362994
            ViewFinder.find(2131362994, view) as Barrier? ?: return@run
            id = 2131362995
            ViewFinder.find(2131362995, view) as TextView? ?: return@run
            id = 2131363012
            // No cast is made here; the included root is cast to LinearLayout only when its
            // binding is built.
            val locationDialog = ViewFinder.find(2131363012, view) ?: return@run
            // Views of the included layout are reported against the included root
            var innerId = 2131362016
            // Returns null from the inner block on the first missing child, and the elvis operator
            // turns that into a throw naming innerId. It resolves the name through the included
            // root's resources, so the outer id is not reported.
            val locationDialogBinding = run inner@{
                val firstText = ViewFinder.find(2131362016, locationDialog) as TextView? ?: return@inner null
                innerId = 2131362356
                val secondText = ViewFinder.find(2131362356, locationDialog) as TextView? ?: return@inner null
                innerId = 2131362878
                val thirdText = ViewFinder.find(2131362878, locationDialog) as TextView? ?: return@inner null
                // The included root and its three text views are passed positionally, together
                // with a fixed integer argument.
                RoleSelectionBinding(locationDialog as LinearLayout, firstText, secondText, thirdText, 20)
            } ?: throw NullPointerException("Missing required view with ID: " + locationDialog.getResources().getResourceName(innerId))
            id = 2131363134
            val locationMarker = ViewFinder.find(2131363134, view) as ImageView? ?: return@run
            id = 2131363135
            val locationMarkerGroup = ViewFinder.find(2131363135, view) as Group? ?: return@run
            id = 2131363136
            ViewFinder.find(2131363136, view) as TextView? ?: return@run
            id = 2131363300
            val mapFilterButton = ViewFinder.find(2131363300, view) as FloatingActionButton? ?: return@run
            id = 2131363319
            ViewFinder.find(2131363319, view) as CoordinatorLayout? ?: return@run
            id = 2131363377
            val message = ViewFinder.find(2131363377, view) as TextView? ?: return@run
            id = 2131363398
            val middleText = ViewFinder.find(2131363398, view) as TextView? ?: return@run
            id = 2131363400
            val mockedGpsActive = ViewFinder.find(2131363400, view) as ImageView? ?: return@run
            id = 2131363401
            val mockedLocationGroup = ViewFinder.find(2131363401, view) as Group? ?: return@run
            id = 2131363402
            ViewFinder.find(2131363402, view) as TextView? ?: return@run
            id = 2131363509
            val statusText = ViewFinder.find(2131363509, view) as TextView? ?: return@run
            id = 2131363533
            ViewFinder.find(2131363533, view) as CardView? ?: return@run
            id = 2131363536
            ViewFinder.find(2131363536, view) as Space? ?: return@run
            id = 2131363547
            val chevron = ViewFinder.find(2131363547, view) as ImageView? ?: return@run
            id = 2131363549
            val progress = ViewFinder.find(2131363549, view) as ProgressBar? ?: return@run
            id = 2131363550
            val bottomNavigation = ViewFinder.find(2131363550, view) as BottomNavigationView? ?: return@run
            id = 2131363614
            val weatherForecast = ViewFinder.find(2131363614, view) as ComposeView? ?: return@run
            // Arguments are positional and must follow the constructor's parameter order. root
            // fills two parameters, and the checked-only lookups are absent.
            return FragmentTrackingMapBinding(
                root, finishNowButton, root, hideMapButton,
                noButton, pauseButton, startNowButton, compassMarker, compassMarkerGroup,
                weatherInfoImage, weatherInfoImageGroup, weatherInfoLayout, fragmentContainer, showMapButton,
                pagerIndicator, headerPager, headerWrapper, compassImage,
                compassImageGroup, locationDialogBinding, locationMarker, locationMarkerGroup, mapFilterButton,
                message, middleText, mockedGpsActive, mockedLocationGroup, statusText,
                chevron, progress, bottomNavigation, weatherForecast
            )
        }
        // Reached only after a return@run; id still holds the id of the lookup that came back
        // null.
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))
    }
}
