package nu.veldezo.event_core.data.model

import android.os.Parcelable

/**
 * What a tapped notification asks the app to show; each kind of target is a subclass.
 */
abstract class NotificationAction : Parcelable
