// Stand-in for Play services' ListenerHolder.ListenerKey: identifies a registered listener by the
// listener instance and the listener type.
package googleapi

class ListenerKey(@JvmField val listener: Any, private val type: String) {
    /** The listener's type name. */
    val listenerType: String
        get() = type

    override fun equals(other: Any?): Boolean =
        other is ListenerKey && other.listener === listener && other.type == type

    override fun hashCode(): Int = System.identityHashCode(listener) * 31 + type.hashCode()

    override fun toString(): String = "$type@${Integer.toHexString(System.identityHashCode(listener))}"
}
