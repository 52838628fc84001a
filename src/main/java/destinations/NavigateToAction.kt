package destinations

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/**
 * Opens the article with the id [articleId], passed as the "articleId" argument.
 */
class NavigateToAction(val articleId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.action_open_article

    override val arguments: Bundle
        get() = Bundle().apply { putLong("articleId", articleId) }
}
