// Stand-in for the Kotlin standard library's internal empty list (EmptyList) under the shrunk name
// the code calls: the one shared empty, read-only list.
package collections

class EmptyCollection private constructor() : List<Nothing> by emptyList() {

    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()

    override fun hashCode(): Int = 1

    override fun toString(): String = "[]"

    companion object {
        /** The shared instance. */
        @JvmField
        val INSTANCE = EmptyCollection()
    }
}
