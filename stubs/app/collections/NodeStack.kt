// Stand-in for the shrunk Compose runtime MutableVector under the name the code calls: a growable
// array the semantics walk uses as its stack.
package app.collections

/** A growable list of values that starts in [initial]'s storage, empty. */
class NodeStack(initial: Array<out Any?>) {
    private var content: Array<Any?> = arrayOfNulls(maxOf(initial.size, 1))

    /** How many values it holds. */
    var size: Int = 0
        private set

    fun isNotEmpty(): Boolean = size != 0

    /** Inserts all of [values] at [index], moving the values from there on up. */
    fun insertAt(values: List<Any?>, index: Int) {
        if (values.isEmpty()) return
        if (size + values.size > content.size) {
            content = content.copyOf(maxOf(size + values.size, content.size * 2))
        }
        if (index < size) content.copyInto(content, index + values.size, index, size)
        for (i in values.indices) content[index + i] = values[i]
        size += values.size
    }

    /** Removes the value at [index] and returns it. */
    fun pop(index: Int): Any? {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("Index $index, size $size")
        val value = content[index]
        if (index < size - 1) content.copyInto(content, index, index + 1, size)
        size--
        content[size] = null
        return value
    }
}
