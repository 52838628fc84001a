// Stand-in for Dagger's shrunk map-backed key set under the name the code calls: it answers
// whether a key is among those it was built with.
package dagger.internal

class b_2(private val keys: Map<String, *>) {
    /** Whether key is in the set. */
    fun a(key: String): Boolean = keys.containsKey(key)
}
