// Stand-in for the shrunk AndroidX SavedStateHandle under the name the code calls, with the shrunk
// name of its value getter; it reads the published SavedStateHandle it wraps.
package androidx.lifecycle

class p0_2(private val handle: SavedStateHandle) {
    /** The value saved under [key] (get), or null when there is none. */
    fun b(key: String): Any? = handle.get<Any?>(key)
}
