package notifications

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

/**
 * A notification about a new article: it opens the article [id].
 */
@Parcelize
data class ForecastConditionItem(val id: Long) : NotificationAction()
