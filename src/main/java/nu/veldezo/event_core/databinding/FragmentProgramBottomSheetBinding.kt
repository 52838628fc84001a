/*
 * Gives typed access to the program sheet's loader, list and title block. The companion's bind
 * looks each one up by id in order and throws on the first one absent. It then casts the root to
 * LinearLayout and calls the public constructor, which callers can also use directly.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/** View binding of fragment_program_bottom_sheet: the title block, the loader and the program list. */
class FragmentProgramBottomSheetBinding(
    val root: LinearLayout,
    val progressBar: ProgressBar,
    val recyclerViewProgram: RecyclerView,
    val textContainer: LinearLayout,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_program_bottom_sheet; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentProgramBottomSheetBinding {
            // Each `?: throw` stops at the first missing view, so a layout without progress_bar
            // fails before the list is searched.
            val progressBar = rootView.findViewById<ProgressBar>(R.id.progress_bar) ?: throw missing(rootView, R.id.progress_bar)
            val list = rootView.findViewById<RecyclerView>(R.id.recycler_view_program) ?: throw missing(rootView, R.id.recycler_view_program)
            val textContainer = rootView.findViewById<LinearLayout>(R.id.text_container) ?: throw missing(rootView, R.id.text_container)
            return FragmentProgramBottomSheetBinding(rootView as LinearLayout, progressBar, list, textContainer)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
