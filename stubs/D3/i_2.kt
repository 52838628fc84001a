// Stand-in for Guava's shrunk ImmutableMap.Builder under the name the code calls: entries keep their
// order, and a() seals them into an immutable map.
package D3

import com.google.common.collect.B0_2

class i_2(expectedSize: Int) {
    private val entries = LinkedHashMap<Any?, Any?>(expectedSize)

    /** put: adds one entry; a key given twice is refused, as the published builder does on build. */
    fun k(key: Any?, value: Any?): i_2 {
        require(entries.put(key, value) == null) { "Multiple entries with same key: $key" }
        return this
    }

    /** buildOrThrow: the entries as an immutable map. */
    fun a(): B0_2<Any?, Any?> = B0_2(entries)
}
