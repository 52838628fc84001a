// Stand-in for the shrunk Compose MutableState under the name the code calls; it is the published
// Compose runtime's type.
package state

typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
