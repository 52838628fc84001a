/*
 * Handles taps on a general article in one of two ways fixed at construction. Kind 0 reports the
 * link to the fragment's view model and then opens article.url. Any other kind opens the article
 * by id via BitmapUtils.open.
 */
package app.ui2

import app.util.BitmapUtils
import app.web.UrlLauncher
import android.view.View
import app.event.ui.EntityIdentifier
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.feature.article.GeneralArticleFragment

class GeneralArticleClickListener private constructor(
    val kind: Int,
    val article: Article,
    val fragment: GeneralArticleFragment,
) : View.OnClickListener {

    /**
     * Article first selects kind 1, the open-by-id path.
     */
    constructor(article: Article, fragment: GeneralArticleFragment) : this(1, article, fragment)

    /**
     * Fragment first selects kind 0, the link path.
     */
    constructor(fragment: GeneralArticleFragment, article: Article) : this(0, article, fragment)

    override fun onClick(view: View) {
        val fragment = fragment
        val article = article
        when (kind) {
            0 -> {
                // The link is reported before opening, so the report happens even if openUrl
                // throws.
                fragment.viewModel.onLinkClicked(article.title, article.url)
                UrlLauncher.openUrl(fragment, article.url)
            }
            else -> {
                // Throws IllegalStateException through requireActivity when the fragment has no
                // activity.
                BitmapUtils.open(fragment.requireActivity(), EntityIdentifier(0, article.id))
            }
        }
    }
}
