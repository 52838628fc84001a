/*
 * Keeps restored values per key, plus getters registered per key for later snapshots, and checks
 * values with an optional predicate. takeFirst consumes restored values one at a time per key.
 * snapshot merges the restored map with the current results of every registered getter.
 * Registration only queues the getter and returns an AnalyticsEvent tied to this registry and key.
 */
package state2

import app.dispatch.AnalyticsEvent
import runtime.ReturnType
import app.jalrinia.CameraUpdates

import java.util.ArrayList
import java.util.LinkedHashMap

class StateRegistry(map: Map<String, List<Any?>>?, validator: Function1<Any, Boolean>?) : StateValidatorContract {
    private val validator: Function1<Any, Boolean>? = validator
    /**
     * Copied so that takeFirst's removals do not alter the caller's map.
     */
    private val values: LinkedHashMap<String, List<Any?>> = if (map == null) LinkedHashMap<String, List<Any?>>() else LinkedHashMap<String, List<Any?>>(map)
    private val pending: LinkedHashMap<String, MutableList<Any?>> = LinkedHashMap<String, MutableList<Any?>>()
    override fun accept(value: Any): Boolean {
        // Relies on a validator having been supplied; with none, accept throws.
        return validator!!.invoke(value)
    }

    override fun takeFirst(key: String): Any? {
        // Removing first and re-putting only the tail means a key disappears once its last value
        // is taken, and an empty list yields null. For example, "k" to [a, b, c] returns a and
        // leaves [b, c].
        val list: List<Any?>? = values.remove(key)
        var keysUnit: Any?
        if (list != null && list.isNotEmpty()) {
            if (list.size > 1) {
                values.put(key, list.subList(1, list.size))
            }
            keysUnit = list.get(0)
        } else {
            keysUnit = null
        }
        return keysUnit
    }

    fun snapshot(): Map<String, List<Any?>> {
        val root: LinkedHashMap<String, List<Any?>> = LinkedHashMap<String, List<Any?>>(values)
        // Getter results replace any restored list under the same key.
        for ((key, list) in pending) {
            val size: Int = list.size
            // A lone getter that returns null stores nothing, so any restored list for that key
            // survives. With two or more getters, null results stay in the list as null entries.
            if (size == 1) {
                val value: Any? = (list.get(0) as () -> Any?).invoke()
                if (value != null) {
                    if (!accept(value)) {
                        // Non-null results that fail accept abort the whole snapshot with
                        // IllegalStateException.
                        throw IllegalStateException(CameraUpdates.describe(value).toString())
                    }
                    root.put(key, listOf(value))
                }
            } else {
                val store: ArrayList<Any?> = ArrayList<Any?>(size)
                var i: Int = 0
                while (i < size) {
                    val value: Any? = (list.get(i) as () -> Any?).invoke()
                    if (value != null && !accept(value)) {
                        throw IllegalStateException(CameraUpdates.describe(value).toString())
                    }
                    store.add(value)
                    i = i + 1
                }
                root.put(key, store)
            }
        }
        return root
    }

    override fun register(key: String, getter: ReturnType): AnalyticsEvent {
        require(key.isNotBlank()) { "Registered key is empty or blank" }
        // Getters are kept in registration order, which becomes the order of the list that
        // snapshot produces for the key.
        pending.getOrPut(key) { ArrayList<Any?>() }.add(getter)
        return AnalyticsEvent(this, key, getter, 10)
    }

}
