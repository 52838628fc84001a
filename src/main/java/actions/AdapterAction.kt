package actions

import app.notifications.NotificationAdapter

/**
 * A row action of a list adapter, picked by [kind]; [adapter] is the adapter that kind expects.
 * - 3: the empty row of [NotificationAdapter] asks its screen to load the notifications again.
 */
class AdapterAction(val kind: Int, val adapter: Any) : () -> Unit {

    override fun invoke() {
        when (kind) {
            3 -> (adapter as NotificationAdapter).onItemClick.trigger()
            else -> throw IllegalArgumentException("Unknown adapter action kind $kind")
        }
    }
}
