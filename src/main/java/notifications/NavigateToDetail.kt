package notifications

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

/**
 * A notification about a participant's progress: it opens the participant [firstId] in the race
 * [secondId].
 */
@Parcelize
data class NavigateToDetail(val firstId: Long, val secondId: Long) : NotificationAction()
