// Stand-in for Play services' ListenerHolder under the name the code calls: a registered listener
// and its key; both are cleared when the registration ends.
package listeners

class ListenerHolder(@JvmField var listener: Any?, @JvmField var key: ListenerKey?)
