/*
 * Produces either a new empty StateMap on each call (NEW_MAP) or null (EMPTY).
 */
package state2

import java.util.LinkedHashMap

class StateFactory(kind: Int) : () -> Any? {
    companion object {
        val EMPTY: StateFactory = StateFactory(1)
        val NEW_MAP: StateFactory = StateFactory(0)
    }

    private val kind: Int = kind
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> StateMap(LinkedHashMap<Any?, Any?>())
            else -> null
        }
    }

}
