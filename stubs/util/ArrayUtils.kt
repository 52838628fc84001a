// Stand-in for the Kotlin standard library's shrunk Array.asList under the name the code calls: a
// fixed-size list view of the array.
package util

object ArrayUtils {
    @JvmStatic
    fun <T> asList(array: Array<T>): List<T> = array.asList()
}
