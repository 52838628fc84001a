package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_event_filter_bottom_sheet: the filter sections' list with a loading
 * spinner, a button that clears the filter and one that confirms it.
 */
class FragmentEventFilterBottomSheetBinding(
    val root: LinearLayout,
    val content: LinearLayout,
    val progress: ProgressBar,
    val clearButton: Button,
    val confirmButton: Button,
    val filterList: RecyclerView,
) : LayoutBinding {

    /** The clear button, shown only while a filter is active. */
    val yearBtn: Button get() = clearButton

    companion object {
        /** Binds the views of an inflated fragment_event_filter_bottom_sheet; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentEventFilterBottomSheetBinding {
            val content = rootView.findViewById<LinearLayout>(R.id.content) ?: throw missing(rootView, R.id.content)
            val progress = rootView.findViewById<ProgressBar>(R.id.progress) ?: throw missing(rootView, R.id.progress)
            val clearButton = rootView.findViewById<Button>(R.id.clear_button) ?: throw missing(rootView, R.id.clear_button)
            val confirmButton = rootView.findViewById<Button>(R.id.confirm_button) ?: throw missing(rootView, R.id.confirm_button)
            val filterList = rootView.findViewById<RecyclerView>(R.id.filter_list) ?: throw missing(rootView, R.id.filter_list)
            return FragmentEventFilterBottomSheetBinding(rootView as LinearLayout, content, progress, clearButton, confirmButton, filterList)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
