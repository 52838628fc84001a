// Stand-in for the Compose runtime staticCompositionLocalOf under the name the Java theme code
// calls: a composition local whose value, where the host provides none, comes from [defaultFactory].
package app.dispatch

import runtime.LocalKey

class ShapeSet(defaultFactory: () -> Any?) {
    /** The local that composables read (with the default where nothing is provided). */
    @JvmField
    val local: LocalKey<Any?> = LocalKey(defaultFactory)

    /** [value] provided under this local. */
    fun provide(value: Any?): ProvidedValue = ProvidedValue(local, value)
}
