package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import article.ArticleUiState
import binding.LayoutBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Article

/**
 * Data binding of fragment_article_bottom_sheet: the article's title and contents in layoutArticle,
 * and the spinner shown while it loads.
 */
class FragmentArticleBottomSheetBinding(
    val root: LinearLayout,
    val layoutArticle: LinearLayout,
    val progressBar: ProgressBar,
    val articleTitle: TextView,
    val articleContents: TextView,
) : LayoutBinding {

    /** The shown article: its title and contents. */
    var article: Article? = null
        set(value) {
            field = value
            articleTitle.text = value?.title
            articleContents.text = value?.contents
        }

    var uiState: ArticleUiState? = null

    /** The spinner shown while the article loads. */
    val loading: ProgressBar get() = progressBar

    /** The spinner shows while [state] is loading; the article once it is not. */
    fun setLoadingState(state: ArticleUiState?) {
        val loading = state == ArticleUiState.LOADING
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        layoutArticle.visibility = if (loading) View.GONE else View.VISIBLE
    }

    companion object {
        /** Binds the views of an inflated fragment_article_bottom_sheet; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentArticleBottomSheetBinding {
            val layoutArticle = rootView.findViewById<LinearLayout>(R.id.layout_article) ?: throw missing(rootView, R.id.layout_article)
            val progressBar = rootView.findViewById<ProgressBar>(R.id.progress_bar) ?: throw missing(rootView, R.id.progress_bar)
            val title = rootView.findViewById<TextView>(R.id.article_title) ?: throw missing(rootView, R.id.article_title)
            val contents = rootView.findViewById<TextView>(R.id.article_content) ?: throw missing(rootView, R.id.article_content)
            return FragmentArticleBottomSheetBinding(rootView as LinearLayout, layoutArticle, progressBar, title, contents)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
