package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/** View binding of fragment_selfie_action_bottom_sheet: the list of the selfie's actions. */
class FragmentSelfieActionBottomSheetBinding(
    val root: FrameLayout,
    val recyclerView: RecyclerView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_selfie_action_bottom_sheet; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentSelfieActionBottomSheetBinding {
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recycler_view))
            return FragmentSelfieActionBottomSheetBinding(rootView as FrameLayout, recyclerView)
        }
    }
}
