// Stand-in for the shrunk Compose runtime MutableVector under the name the code calls: a growable
// array whose backing array is open to reading (the published class keeps it internal).
package vector

/** The first [size] entries of [content] are the vector's items, in order. */
class MutableVector<T> {
    var content: Array<Any?> = arrayOfNulls(16)
        private set

    var size: Int = 0
        private set

    /** Appends [item]. */
    fun add(item: T) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = item
    }
}
