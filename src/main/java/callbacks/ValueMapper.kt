package callbacks

import app.event.ui.EventNotificationsEntity

/**
 * A value transformation chosen by [kind]: kind 16 turns the cached notifications row of an event
 * into its list of notifications, an empty list when the event has no cached row yet. Any other
 * kind is refused.
 */
class ValueMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        16 -> (value as EventNotificationsEntity?)?.notifications ?: emptyList<Any>()
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
