/*
 * Describes the navigation step that opens one article, carrying its id as a Long argument.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** Opens the article [articleId] (its "articleId" argument). */
data class ArticleDirections(val articleId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.action_open_article

    /**
     * Builds a new Bundle on each read.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putLong("articleId", articleId) }
}
