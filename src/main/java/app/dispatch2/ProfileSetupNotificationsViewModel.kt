/*
 * Holds the notifications page's Boolean Y_2 and exposes it as notifications, a second name for
 * the same object.
 */
package app.dispatch2

import androidx.lifecycle.Y_2
import app.base.ScopedViewModel

class ProfileSetupNotificationsViewModel() : ScopedViewModel() {

    private val notificationsData = Y_2<Boolean>()
    val notifications = notificationsData
}
