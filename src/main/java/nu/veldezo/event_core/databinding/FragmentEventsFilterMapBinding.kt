/*
 * Binds an inflated events filter map layout. Four views are found by id on the CoordinatorLayout
 * root, and the sheet view goes on to EventsFilterMapSheetBinding.bind, which looks up the header
 * and both lists inside it. The nested binding is built last, so a missing outer view is reported
 * before any view inside the sheet.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_events_filter_map: the map under a back, a filter and a download
 * button, and the bottom sheet of events over it.
 */
class FragmentEventsFilterMapBinding(
    val root: CoordinatorLayout,
    val coordinator: CoordinatorLayout,
    val mapContainer: FragmentContainerView,
    val backButton: ImageButton,
    val filterButton: ImageButton,
    val downloadButton: ImageButton,
    val bottomSheet: EventsFilterMapSheetBinding,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_events_filter_map; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentEventsFilterMapBinding {
            // Returns Nothing, so each elvis branch ends binding and the views that are found keep
            // non-null types.
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            val mapContainer = rootView.findViewById<FragmentContainerView>(R.id.map_container) ?: missing(R.id.map_container)
            val backButton = rootView.findViewById<ImageButton>(R.id.back_button) ?: missing(R.id.back_button)
            val filterButton = rootView.findViewById<ImageButton>(R.id.filter_button) ?: missing(R.id.filter_button)
            val downloadButton = rootView.findViewById<ImageButton>(R.id.download_button) ?: missing(R.id.download_button)
            // Found only as a plain View here; its own child ids are checked by the nested bind
            // call below.
            val sheet = rootView.findViewById<View>(R.id.sheet) ?: missing(R.id.sheet)
            // Both root and coordinator hold this same CoordinatorLayout, so a root of another
            // type fails here with ClassCastException, after the lookups.
            val root = rootView as CoordinatorLayout
            return FragmentEventsFilterMapBinding(
                root, root, mapContainer, backButton, filterButton, downloadButton,
                EventsFilterMapSheetBinding.bind(sheet),
            )
        }
    }
}
