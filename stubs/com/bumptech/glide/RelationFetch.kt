// Stand-in for Room's recursiveFetchLongSparseArray and recursiveFetchArrayMap, which the shrinker merged into the image
// library's `e_2` file facade next to the first commit's own helpers; the Kotlin callers reach it
// through this object, imported under the facade's name.
package com.bumptech.glide

object RelationFetch {
    /**
     * Hands [map]'s entries to [fetch] in batches of at most 999 keys (SQLite's limit of bound
     * arguments). The batches hold the same list objects, so what [fetch] adds lands in [map]'s lists.
     */
    @JvmStatic
    fun <V> w(map: e0.n_2<V>, fetch: (e0.n_2<V>) -> Unit) {
        val batch = e0.n_2<V>(999)
        for (i in 0 until map.n()) {
            batch.put(map.keyAt(i), map.valueAt(i))
            if (batch.n() == 999) {
                fetch(batch)
                batch.clear()
            }
        }
        if (batch.n() > 0) fetch(batch)
    }

    /** As [w], for a map keyed by text (Room's ArrayMap form): batches of at most 999 keys. */
    @JvmStatic
    fun <K, V> v(map: collection.KeyedListMap<K, V>, fetch: (collection.KeyedListMap<K, V>) -> Unit) {
        val batch = collection.KeyedListMap<K, V>(999)
        for (i in 0 until map.size) {
            batch.put(map.keyAt(i), map.valueAt(i))
            if (batch.size == 999) {
                fetch(batch)
                batch.clear()
            }
        }
        if (batch.size > 0) fetch(batch)
    }
}
