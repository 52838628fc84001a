// Stand-in for Play services' ListenerHolder: a registered listener and the key it is unregistered by.
package googleapi

class ListenerRegistration(@JvmField val listener: Any, type: String) {
    @JvmField
    val key: ListenerKey = ListenerKey(listener, type)
}
