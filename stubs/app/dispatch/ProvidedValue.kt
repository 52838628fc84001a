// Stand-in for the Compose runtime ProvidedValue under the unshrunk name the Java theme code uses: a
// value provided under a composition local.
package app.dispatch

/** [value] provided under [local]. */
class ProvidedValue(@JvmField val local: Any, @JvmField val value: Any?) {
    /** The same value as CompositionLocalProvider takes it. */
    fun toProvided(): A0.w0 = A0.w0(local, value)
}
