package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import app.event.detail.EventDetailBindingFunction
import binding.LayoutBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventButton

/**
 * View binding of fragment_event_detail_bottom_sheet, with the views that the first-commit
 * [EventDetailBindingFunction] binds, in its order: the event's title, description with its toggle
 * and sports, the follow, share and map buttons, its links, the followed participants, its races
 * and the map of the race starts. The images, info texts and dividers that nothing fills stay hidden.
 */
class FragmentEventDetailBottomSheetBinding(
    val root: FrameLayout,
    val handle: View,
    val description: TextView,
    val descriptionToggle: TextView,
    val headerImage: ImageView,
    val flag: ImageView,
    val itemsDivider: View,
    val itemsHeader: TextView,
    val itemsRecycler: RecyclerView,
    val followButton: EventButton,
    val infoIcon: ImageView,
    val infoTitle: TextView,
    val infoText: TextView,
    val image: ImageView,
    val imageCaption: TextView,
    val mapButton: ImageView,
    val mapContainer: FragmentContainerView,
    val raceDivider: View,
    val raceHeader: TextView,
    val raceRecycler: RecyclerView,
    val linksHeader: TextView,
    val linksLayout: LinearLayout,
    val linksDivider: View,
    val shareButton: ImageView,
    val shareText: TextView,
    val sportsLayout: ConstraintLayout,
    val sportsFlow: Flow,
    val title: TextView,
    val titleDivider: View,
    val buttonsLayout: LinearLayout,
    val buttonsDivider: View,
) : LayoutBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEventDetailBottomSheetBinding =
            bind(inflater.inflate(R.layout.fragment_event_detail_bottom_sheet, parent, attachToParent))

        /** Binds the views of an inflated fragment_event_detail_bottom_sheet (the first-commit [EventDetailBindingFunction]); throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentEventDetailBottomSheetBinding = EventDetailBindingFunction.bindingFunction.invoke(rootView)
    }
}
