package notifications

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

/**
 * A notification that the participant [id] finished: the participant is looked up before anything
 * is shown.
 */
@Parcelize
data class ProcessAction(val id: Long) : NotificationAction()
