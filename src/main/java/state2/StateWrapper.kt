/*
 * Either wraps a map into a StateMap (WRAP), which throws if the argument is not a map, or returns
 * the argument unchanged (IDENTITY).
 */
package state2

class StateWrapper(kind: Int) : (Any?) -> Any? {
    companion object {
        val IDENTITY: StateWrapper = StateWrapper(1)
        val WRAP: StateWrapper = StateWrapper(0)
    }

    private val kind: Int = kind
    override operator fun invoke(map: Any?): Any? {
        return when (kind) {
            0 -> StateMap(map as Map<Any?, Any?>)
            else -> map
        }
    }

}
