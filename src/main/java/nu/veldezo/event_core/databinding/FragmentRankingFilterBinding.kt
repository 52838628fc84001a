package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_ranking_filter: a back button and a reset button above the list of
 * filters, a loading spinner, and the button that applies the filters.
 */
class FragmentRankingFilterBinding(
    val root: LinearLayout,
    val backButton: ImageButton,
    val resetButton: Button,
    val progress: ProgressBar,
    val content: LinearLayout,
    val list: RecyclerView,
    val applyButton: Button,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_ranking_filter; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentRankingFilterBinding {
            val backButton = rootView.findViewById<ImageButton>(R.id.back_button) ?: throw missing(rootView, R.id.back_button)
            val resetButton = rootView.findViewById<Button>(R.id.reset_button) ?: throw missing(rootView, R.id.reset_button)
            val progress = rootView.findViewById<ProgressBar>(R.id.progress) ?: throw missing(rootView, R.id.progress)
            val content = rootView.findViewById<LinearLayout>(R.id.content) ?: throw missing(rootView, R.id.content)
            val list = rootView.findViewById<RecyclerView>(R.id.list) ?: throw missing(rootView, R.id.list)
            val applyButton = rootView.findViewById<Button>(R.id.apply_button) ?: throw missing(rootView, R.id.apply_button)
            return FragmentRankingFilterBinding(rootView as LinearLayout, backButton, resetButton, progress, content, list, applyButton)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
