// Stand-in for the shrunk AndroidX LongSparseArray under the name Room's generated DAOs call, with
// the short names of the members they use; the published androidx.collection.LongSparseArray does
// the work.
package e0

open class n_2<V> @JvmOverloads constructor(initialCapacity: Int = 10) :
    androidx.collection.LongSparseArray<V>(initialCapacity) {

    /** containsKey. */
    fun d(key: Long): Boolean = containsKey(key)

    /** get: the value under [key], or null. */
    fun e(key: Long): V? = get(key)

    /** isEmpty. */
    fun j(): Boolean = isEmpty()

    /** keyAt. */
    fun k(index: Int): Long = keyAt(index)

    /** put. */
    fun l(key: Long, value: V) = put(key, value)

    /** size. */
    fun n(): Int = size()
}
