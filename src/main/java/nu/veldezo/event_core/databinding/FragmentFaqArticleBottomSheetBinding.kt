package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import binding.LayoutBinding
import nu.veldezo.event_core.R

/** View binding of fragment_faq_article_bottom_sheet: the article's container and its spinner. */
class FragmentFaqArticleBottomSheetBinding(
    val root: LinearLayout,
    val container: LinearLayout,
    val progress: ProgressBar,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_faq_article_bottom_sheet; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentFaqArticleBottomSheetBinding {
            val container = rootView.findViewById<LinearLayout>(R.id.container) ?: throw missing(rootView, R.id.container)
            val progress = rootView.findViewById<ProgressBar>(R.id.progress) ?: throw missing(rootView, R.id.progress)
            return FragmentFaqArticleBottomSheetBinding(rootView as LinearLayout, container, progress)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
