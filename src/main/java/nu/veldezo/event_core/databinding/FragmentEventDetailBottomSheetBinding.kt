package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_event_detail_bottom_sheet: the toggle under the event's description that
 * expands and collapses it.
 */
class FragmentEventDetailBottomSheetBinding(
    val root: FrameLayout,
    val descriptionToggle: TextView,
) : LayoutBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEventDetailBottomSheetBinding =
            bind(inflater.inflate(R.layout.fragment_event_detail_bottom_sheet, parent, attachToParent))

        /** Binds the views of an inflated fragment_event_detail_bottom_sheet; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentEventDetailBottomSheetBinding {
            val descriptionToggle = rootView.findViewById<TextView>(R.id.description_toggle)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.description_toggle)
                )
            return FragmentEventDetailBottomSheetBinding(rootView as FrameLayout, descriptionToggle)
        }
    }
}
