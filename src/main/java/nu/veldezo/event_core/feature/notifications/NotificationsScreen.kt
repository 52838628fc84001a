package nu.veldezo.event_core.feature.notifications

import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsParams
import app.callbacks.ExploreAnalytics
import app.dispatch.AnalyticsEvent
import app.notifications.NotificationsAction
import app.notifications.NotificationsPageAppender
import app.notifications.NotificationsRefresher
import app.notifications.NotificationsViewModel
import app.notifications.SimpleComposableCache
import event.state.EventState
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Notification
import java.time.ZonedDateTime
import java.util.WeakHashMap
import app.notifications.NotificationAdapter as NotificationListAdapter
import app.notifications.NotificationsItemDecoration as NotificationListDecoration

/*
 * The notifications screen's view of its list, decoration and view model, in the form the screen
 * calls them.
 */

/**
 * The screen's notification list. A tap on a notification opens it through the screen
 * ([NotificationsAction] 0) after [onEventClicked] has seen it; the button of the empty list runs
 * [onEnableClicked]; the load-more row asks for the list again. The list's rows have no
 * subscription switch, so [onSubscriptionCheckedChange] is kept for rows that report one.
 */
fun NotificationsFragment.NotificationAdapter(
    onSubscriptionCheckedChange: (Notification) -> Unit,
    onEventClicked: (Notification) -> Unit,
    onEnableClicked: () -> Unit,
): NotificationListAdapter = NotificationListAdapter(
    NotificationsAction(this, 0),
    SimpleComposableCache(onEnableClicked),
    SimpleComposableCache { viewModel.loadNextPage() },
).also { eventClickOfAdapter[it] = onEventClicked }

private val eventClickOfAdapter = WeakHashMap<NotificationListAdapter, (Notification) -> Unit>()

/** Who sees a tapped notification before the screen opens it; null for a list the screen did not build. */
val NotificationListAdapter.onEventClicked: ((Notification) -> Unit)?
    get() = eventClickOfAdapter[this]

/**
 * The spacing of the screen's list: rows of one section are spaced apart, a section's last row
 * sits against the next header. The decoration finds the headers in the screen's list itself, so
 * [headerIdOf] is not asked.
 */
fun NotificationsFragment.NotificationsItemDecoration(headerIdOf: (Int) -> Long): NotificationListDecoration =
    NotificationListDecoration(0, this)

/**
 * The id of the section header that the row at [position] falls under (the header's ordinal), -1
 * for rows before any header.
 */
fun NotificationListAdapter.getItemHeaderId(position: Int): Long {
    val list = currentList
    for (index in minOf(position, list.lastIndex) downTo 0) {
        val item = list[index]
        if (item is NotificationHeader) return item.ordinal.toLong()
    }
    return -1L
}

private val permissionOfAdapter = WeakHashMap<NotificationListAdapter, Boolean>()

/** Whether the app may show notifications, as the list last learned it. */
var NotificationListAdapter.trackingPermissionGranted: Boolean
    get() = permissionOfAdapter[this] ?: false
    set(value) {
        permissionOfAdapter[this] = value
    }

/** The screen's analytics. */
val NotificationsViewModel.analytics: ExploreAnalytics
    get() = trigger

/** The tracker the screen's analytics send through. */
val ExploreAnalytics.tracker
    get() = sender

/**
 * The notifications of the current event as list rows: "empty" for none; otherwise those of the
 * last hour under RECENT, the older under EARLIER, and "load_next" while a next page is linked.
 */
val NotificationsViewModel.notificationsFlow: LiveData<List<Any>>
    get() = notifications.map { value ->
        val all = (value as List<*>?)?.filterIsInstance<Notification>().orEmpty()
        if (all.isEmpty()) return@map listOf<Any>("empty")
        val (recent, earlier) = all.partition { it.time.isAfter(ZonedDateTime.now().minusHours(1)) }
        buildList {
            if (recent.isNotEmpty()) add(NotificationHeader.RECENT).also { addAll(recent) }
            if (earlier.isNotEmpty()) add(NotificationHeader.EARLIER).also { addAll(earlier) }
            if (pagination?.links?.next != null) add("load_next")
        }
    }

/** Appends the next page of notifications, when the last page loaded links to one. */
fun NotificationsViewModel.loadNextPage() {
    val next = pagination?.links?.next ?: return
    viewModelScope.launch { NotificationsPageAppender(this@loadNextPage, next).append() }
}

/** The flag of the screen: whether the app may show notifications. */
private class PermissionFlag : AutoCloseable {
    val data = MutableLiveData(areNotificationsEnabled())
    override fun close() {}
}

private const val PERMISSION_KEY = "nu.veldezo.event_core.feature.notifications.PermissionFlag"

private fun areNotificationsEnabled(): Boolean =
    NotificationManagerCompat.from(EventState.context).areNotificationsEnabled()

private fun NotificationsViewModel.permissionFlag(): PermissionFlag =
    getCloseable(PERMISSION_KEY) ?: PermissionFlag().also { addCloseable(PERMISSION_KEY, it) }

/** Whether the app may show notifications; read again on each refresh. */
val NotificationsViewModel.permissionFlow: LiveData<Boolean>
    get() = permissionFlag().data

/** Loads the notifications again and reads again whether the app may show them. */
fun NotificationsViewModel.onRefresh() {
    permissionFlag().data.value = areNotificationsEnabled()
    viewModelScope.launch { NotificationsRefresher(this@onRefresh).refresh() }
}

/** Opens the system's notification settings of the app, where its notifications are turned on. */
fun NotificationsViewModel.enableTracking() {
    analytics.tracker.track(AnalyticsEvent("notifications_click_enable", AnalyticsParams()))
    val context = EventState.context
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** Records that the notification [event] was opened. */
fun NotificationsViewModel.openEvent(event: Notification) {
    analytics.tracker.track(
        AnalyticsEvent("notifications_click", AnalyticsParams(name = event::class.java.simpleName))
    )
}

/** Records a switch of the subscription of the notification [sub]. */
fun NotificationsViewModel.toggleSubscribe(sub: Notification) {
    analytics.tracker.track(
        AnalyticsEvent("notifications_click_subscription", AnalyticsParams(name = sub::class.java.simpleName))
    )
}
