// Stand-in for the shrunk Compose runtime ProvidedValue under the name the code calls: a value
// provided under a composition local, as CompositionLocalProvider takes it.
package A0

/** [value] provided under [local]. */
class w0(val local: Any, val value: Any?)
