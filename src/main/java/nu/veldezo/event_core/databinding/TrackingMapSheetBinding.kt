package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of tracking_map_sheet, the tracking map's point-of-interest sheet: its title, the
 * readable description (distance and address) and the free description.
 */
class TrackingMapSheetBinding(
    val sheetLayout: LinearLayout,
    val title: TextView,
    val participantDescription: TextView,
    val description: TextView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated tracking_map_sheet; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): TrackingMapSheetBinding {
            val title = rootView.findViewById<TextView>(R.id.title) ?: throw missing(rootView, R.id.title)
            val participantDescription = rootView.findViewById<TextView>(R.id.participant_description)
                ?: throw missing(rootView, R.id.participant_description)
            val description = rootView.findViewById<TextView>(R.id.description) ?: throw missing(rootView, R.id.description)
            return TrackingMapSheetBinding(rootView as LinearLayout, title, participantDescription, description)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
