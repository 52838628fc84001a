// Stand-in for the shrunk Compose State (a remembered value read through value) under the name the
// code calls; it is the published Compose runtime's type.
package refs

typealias ValueRef = androidx.compose.runtime.State<Any?>
