// Stand-in for Compose's MutableVector under the name the code calls: a growable array whose first
// [size] slots of [content] hold the elements; it keeps the element type of the array it starts with.
package vectors

class NodeVector(initial: Array<*>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var content: Array<Any?> = initial as Array<Any?>

    var size: Int = 0
        private set

    /** Appends [element], growing [content] when full. */
    fun add(element: Any?): Boolean {
        if (size == content.size) {
            content = content.copyOf(maxOf(1, size * 2))
        }
        content[size++] = element
        return true
    }

    /** Removes and returns the element at [index], shifting the later ones down. */
    fun removeAt(index: Int): Any? {
        val element = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return element
    }

    // The shrunk MutableVector members under the names the focus code calls.

    /** [size] under its shrunk name. */
    val c: Int get() = size

    /** Appends [element] ([add]). */
    fun c(element: Any?): Boolean = add(element)

    /** Whether the vector holds any element (isNotEmpty). */
    fun m(): Boolean = size != 0

    /** Removes and returns the element at [index] ([removeAt]). */
    fun p(index: Int): Any? = removeAt(index)
}
