// Stand-in for the shrunk Compose runtime ProvidableCompositionLocal under the name the code calls:
// a composition local a CompositionLocalProvider can provide a value under.
package A0

typealias C_2 = runtime.LocalKey<Any?>
