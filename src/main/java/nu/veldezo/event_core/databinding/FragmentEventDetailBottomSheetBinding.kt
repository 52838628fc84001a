package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventButton

/**
 * View binding of fragment_event_detail_bottom_sheet: the event's name and description with the
 * toggle that expands and collapses it, its sport chips, the followed participants, its races, the
 * map of the race starts, the event's links and the share, follow and map buttons.
 */
class FragmentEventDetailBottomSheetBinding(
    val root: FrameLayout,
    val title: TextView,
    val description: TextView,
    val descriptionToggle: TextView,
    val sportsLayout: ConstraintLayout,
    val sportsFlow: Flow,
    val itemsHeader: TextView,
    val itemsRecycler: RecyclerView,
    val itemsDivider: View,
    val raceHeader: TextView,
    val raceRecycler: RecyclerView,
    val raceDivider: View,
    val mapContainer: FragmentContainerView,
    val linksLayout: LinearLayout,
    val shareButton: EventButton,
    val followButton: EventButton,
    val mapButton: EventButton,
) : LayoutBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEventDetailBottomSheetBinding =
            bind(inflater.inflate(R.layout.fragment_event_detail_bottom_sheet, parent, attachToParent))

        /** Binds the views of an inflated fragment_event_detail_bottom_sheet; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentEventDetailBottomSheetBinding {
            fun <T : View> find(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentEventDetailBottomSheetBinding(
                rootView as FrameLayout,
                find(R.id.event_detail_title),
                find(R.id.event_detail_description),
                find(R.id.description_toggle),
                find(R.id.sports_layout),
                find(R.id.sports_flow),
                find(R.id.items_header),
                find(R.id.items_recycler),
                find(R.id.items_divider),
                find(R.id.race_header),
                find(R.id.race_recycler),
                find(R.id.race_divider),
                find(R.id.event_detail_map),
                find(R.id.links_layout),
                find(R.id.share_button),
                find(R.id.follow_button),
                find(R.id.map_button),
            )
        }
    }
}
