/*
 * Maps an inflated tracking-map layout onto typed fields so callers can reach each view without
 * doing their own lookups. The companion's bind first resolves the bottom sheet. It then resolves
 * each child id through find, which throws via missing when a lookup returns null. Last, it passes
 * the sheet view to TrackingMapSheetBinding.bind, so the sheet's views come nested under
 * bottomSheet. The root view is stored twice, as root and as rootLayout, and both point at the
 * same ConstraintLayout.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import binding.LayoutBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import nu.veldezo.event_core.R

/**
 * View binding of fragment_tracking_map: the map, its toolbar and timeline strip, the participant
 * status, the map's buttons (entries, timer, drawing, filters, points of interest), the
 * participants' pager with its page indicator, the weather overlay, the progress overlay, the
 * bottom navigation and the point-of-interest sheet.
 */
class FragmentTrackingMapBinding(
    val root: ConstraintLayout,
    val rootLayout: ConstraintLayout,
    val content: ConstraintLayout,
    val mapContainer: FragmentContainerView,
    val toolbar: Toolbar,
    val timeline: LinearLayout,
    val status: TextView,
    val statusText: TextView,
    val closeButton: ImageButton,
    val addButton: FloatingActionButton,
    val manualButton: ImageButton,
    val timerButton: ImageButton,
    val lapButton: ImageButton,
    val positionButton: ImageButton,
    val weatherButton: ImageButton,
    val messageButton: ImageButton,
    val freehandButton: ImageButton,
    val undoButton: ImageButton,
    val redoButton: ImageButton,
    val clearButton: ImageButton,
    val findParticipantsButton: FloatingActionButton,
    val locationButton: FloatingActionButton,
    val tracksButton: FloatingActionButton,
    val allTracksButton: FloatingActionButton,
    val positionsButton: FloatingActionButton,
    val mapLabelsButton: FloatingActionButton,
    val arButton: FloatingActionButton,
    val infoButton: FloatingActionButton,
    val poiContainer: LinearLayout,
    val poiButton: FloatingActionButton,
    val viewPager: ViewPager2,
    val pageIndicator: IndefinitePagerIndicator,
    val participantPagerContainer: FrameLayout,
    val participantPager: ViewPager2,
    val progressBackground: View,
    val progressBar: ProgressBar,
    val weatherOverlay: ComposeView,
    val bottomNavigation: BottomNavigationView,
    val bottomSheet: TrackingMapSheetBinding,
) : LayoutBinding {

    /** The participant strip under the map (the pager's container), under its short name. */
    val p: FrameLayout get() = participantPagerContainer

    // Both helpers are private to the companion, so every lookup failure from bind produces the
    // same message format.
    companion object {
        /** Binds the views of an inflated fragment_tracking_map; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentTrackingMapBinding {
            // The cast throws ClassCastException when the inflated root is not a ConstraintLayout,
            // before any child lookup runs.
            val root = rootView as ConstraintLayout
            // The sheet is looked up before the constructor arguments, so if it and other views
            // are all absent, the exception names bottom_sheet. Yet the sheet is bound only after
            // every other lookup has succeeded.
            val sheet = rootView.findViewById<View>(R.id.bottom_sheet) ?: throw missing(rootView, R.id.bottom_sheet)
            // Kotlin evaluates these arguments left to right, so the first null lookup in this
            // order is the one reported. For example, if both timer_button and info_button are
            // missing, the message names timer_button. Each find infers its view type from the
            // parameter it fills.
            return FragmentTrackingMapBinding(
                root,
                root,
                find(rootView, R.id.content),
                find(rootView, R.id.map_container),
                find(rootView, R.id.toolbar),
                find(rootView, R.id.timeline),
                find(rootView, R.id.status),
                find(rootView, R.id.status_text),
                find(rootView, R.id.close_button),
                find(rootView, R.id.add_button),
                find(rootView, R.id.manual_button),
                find(rootView, R.id.timer_button),
                find(rootView, R.id.lap_button),
                find(rootView, R.id.position_button),
                find(rootView, R.id.weather_button),
                find(rootView, R.id.message_button),
                find(rootView, R.id.freehand_button),
                find(rootView, R.id.undo_button),
                find(rootView, R.id.redo_button),
                find(rootView, R.id.clear_button),
                find(rootView, R.id.find_participants_button),
                find(rootView, R.id.location_button),
                find(rootView, R.id.tracks_button),
                find(rootView, R.id.all_tracks_button),
                find(rootView, R.id.positions_button),
                find(rootView, R.id.map_labels_button),
                find(rootView, R.id.ar_button),
                find(rootView, R.id.info_button),
                find(rootView, R.id.poi_container),
                find(rootView, R.id.poi_button),
                find(rootView, R.id.view_pager),
                find(rootView, R.id.page_indicator),
                find(rootView, R.id.participant_pager_container),
                find(rootView, R.id.participant_pager),
                find(rootView, R.id.progress_background),
                find(rootView, R.id.progress_bar),
                find(rootView, R.id.weather_overlay),
                find(rootView, R.id.bottom_navigation),
                TrackingMapSheetBinding.bind(sheet),
            )
        }

        /**
         * Returns the view with this id from rootView's subtree, or throws the missing exception.
         * The requested type comes from the call site, not from a check here.
         */
        private fun <T : View> find(rootView: View, id: Int): T =
            rootView.findViewById<T>(id) ?: throw missing(rootView, id)

        /**
         * Builds the exception instead of throwing it, so callers can write throw missing(...)
         * after ?:. The message holds the full resource name, in the form package:id/entry.
         */
        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
