// Stand-in for the shrunk Kotlin standard library's array-to-list conversion (ArraysKt.toList) under
// the name the code calls; the standard library does the work.
package arrays

object CollectionsUtil {
    /** A read-only list of the elements of [array], in order. */
    @JvmStatic
    fun <T> toList(array: Array<out T>): List<T> = array.toList()
}
