// Stand-in for the shrunk Kotlin standard library's list functions (kotlin.collections.firstOrNull,
// sortedWith) under the names the code calls.
package app.collections

object ListUtils {
    /** The first element of [list], or null when it is empty. */
    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()

    /** The elements of [iterable] as a new list in the order of [comparator]. */
    @JvmStatic
    fun sortedWith(iterable: Iterable<Any?>, comparator: Comparator<in Any?>): List<Any?> = iterable.sortedWith(comparator)
}
