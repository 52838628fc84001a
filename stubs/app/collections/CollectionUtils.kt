// Stand-in for the shrunk Kotlin standard library's collectionSizeOrDefault (kotlin.collections)
// under the name the code calls.
package app.collections

object CollectionUtils {
    /** The size of [iterable] when it is a collection, else 10 (the capacity to start a list with). */
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10
}
