package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.GeneralArticleBinder
import article.ArticleUiState
import binding.LayoutBinding
import nu.veldezo.event_core.components.EventButton

/** Data binding of article_general: a general article's pinned badge, image, title, subtitle, date, text and buttons. */
class ArticleGeneralBinding(
    val root: ConstraintLayout,
    val articleOpenMoreButton: EventButton,
    val articleContent: TextView,
    val image: ImageView,
    val shareButton: EventButton,
    val pinnedBadge: TextView,
    val subtitle: TextView,
    val date: TextView,
    val title: TextView,
) : LayoutBinding {

    /** The article's link button. */
    val button: EventButton get() = articleOpenMoreButton

    /** The article's text. */
    val content: TextView get() = articleContent

    var uiState: ArticleUiState? = null

    companion object {
        @JvmStatic
        fun bind(view: View): ArticleGeneralBinding = GeneralArticleBinder.BINDER.invoke(view)
    }
}
