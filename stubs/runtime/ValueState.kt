// Stand-in for Compose runtime's State under the name the code calls: a value snapshots observe.
package runtime

typealias ValueState = androidx.compose.runtime.State<*>
