package app.notifications

import androidx.lifecycle.asFlow
import event.state.EventState
import kotlinx.coroutines.flow.first

/**
 * Suspends until an event is selected (or remembered from an earlier start), so the notification
 * requests ask for a real event id.
 */
suspend fun NotificationsViewModel.awaitSession() {
    if (EventState.raceId != -1L) return
    EventState.eventFlow.asFlow().first { it != null }
}

/**
 * Hands the current notifications to the observers again, so the list is rebuilt with the
 * pagination the refresh just stored (whether a "load next" row follows).
 */
fun NotificationsViewModel.reload() {
    mutableNotifications.value = mutableNotifications.value
}
