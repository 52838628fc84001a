package app.event.ui

import nu.veldezo.event_core.data.model.Notification

/**
 * The cached notifications of one event (table `notifications_cache`).
 */
data class EventNotificationsEntity(
    val eventId: Long,
    val notifications: List<Notification>,
) {
    /** dispatch: the notifications, as the first-commit callbacks name them. */
    val items: List<Notification> get() = notifications
}
