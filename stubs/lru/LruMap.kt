// Stand-in for Glide's LruCache under the name the code calls: at most [maxSize] entries, the least
// recently used one dropped first.
package lru

class LruMap(private val maxSize: Long) {
    private val entries = object : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
    }

    /** The value under [key], or null; a hit counts as a use. */
    fun get(key: Any?): Any? = entries[key]

    /** Stores [value] under [key] and returns the value it replaced. */
    fun put(key: Any?, value: Any?): Any? = entries.put(key, value)
}
