// Stand-in for the shrunk internal of a Play services client (the state of one registered listener)
// under the name the code calls.
package fragment

/**
 * A registered listener: the registration that carries its key, the API client that unregisters
 * it, and whether a registration is still pending. Callers read and write it under its own lock.
 */
class ListenerState(
    @JvmField val registration: Any?,
    @JvmField val dispatcher: Any?,
) {
    @JvmField
    var pending: Boolean = false

    /** The holder registered now, swapped when the listener registers again. */
    @JvmField
    var holder: Any? = null

    /** [holder] as the listener holder it is. */
    fun currentHolder(): listeners.ListenerHolder = holder as listeners.ListenerHolder
}
