// Stand-in for the Compose runtime ProvidableCompositionLocal under the name the code calls: a
// composition local of any value type.
package app.dispatch

typealias ProvidableLocal = runtime.LocalKey<*>
