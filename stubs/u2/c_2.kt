// Stand-in for the shrunk AndroidX MutableCreationExtras under the name the code calls: a copy of
// the extras it is built from, kept in the map that the published ViewModelProvider copies from.
package u2

import androidx.lifecycle.viewmodel.CreationExtras

class c_2(initial: CreationExtras) : b_2() {
    private val entries = entriesOf(this)

    init {
        entries.putAll(entriesOf(initial))
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: CreationExtras.Key<T>): T? = entries[key] as T?

    private companion object {
        /** The extras' own map, which the library keeps internal. */
        @Suppress("UNCHECKED_CAST")
        fun entriesOf(extras: CreationExtras): MutableMap<CreationExtras.Key<*>, Any?> =
            CreationExtras::class.java.getDeclaredField("map").apply { isAccessible = true }.get(extras)
                as MutableMap<CreationExtras.Key<*>, Any?>
    }
}
