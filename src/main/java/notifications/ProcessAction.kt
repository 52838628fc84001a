package notifications

import nu.veldezo.event_core.data.model.NotificationAction

/**
 * A notification that the participant [id] finished: the participant is looked up before anything
 * is shown.
 */
data class ProcessAction(val id: Long) : NotificationAction()
