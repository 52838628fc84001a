package app.notifications

import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.feature.notifications.onEventClicked

/**
 * A tap on a notification row of [adapter]: the row's notification goes to the screen's
 * onEventClicked, then to the adapter's listener. [kind] tells which row type it serves (0 official
 * results, 1 participant started, 2 passed, 3 finished, 4 article); all of them hand on their
 * notification the same way. Taps on a position the current list no longer has are ignored.
 */
class NotificationClickListener(val adapter: NotificationAdapter, val kind: Int) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val item = adapter.currentList.getOrNull(position) ?: return
        adapter.onEventClicked?.invoke(item as Notification)
        adapter.listener.invoke(item)
    }
}
