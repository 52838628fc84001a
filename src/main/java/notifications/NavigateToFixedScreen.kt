package notifications

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

/**
 * A notification that the official results are out: it opens the results screen.
 */
@Parcelize
object NavigateToFixedScreen : NotificationAction()
