package nu.veldezo.event_core.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/** View binding of fragment_race_list_bottom_sheet: the list of the event's races. */
class FragmentRaceListBottomSheetBinding(
    val root: View,
    val recyclerView: RecyclerView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_race_list_bottom_sheet; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentRaceListBottomSheetBinding {
            val list = rootView.findViewById<RecyclerView>(R.id.recycler_view)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recycler_view))
            return FragmentRaceListBottomSheetBinding(rootView, list)
        }
    }
}
