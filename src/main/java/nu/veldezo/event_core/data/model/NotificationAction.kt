package nu.veldezo.event_core.data.model

/**
 * What a tapped notification asks the app to show; each kind of target is a subclass.
 */
abstract class NotificationAction
