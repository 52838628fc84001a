// Stand-in for the shrunk AndroidX collection LongSparseArray (a map keyed by long ids) under the name
// the code calls.
package collection

import androidx.collection.LongSparseArray

/** A long-keyed sparse map that starts with a copy of [source]'s entries, or empty for null. */
class KeyedMap(source: KeyedMap?) : LongSparseArray<Any?>(source?.size() ?: 10) {
    init {
        if (source != null) {
            putAll(source)
        }
    }
}
