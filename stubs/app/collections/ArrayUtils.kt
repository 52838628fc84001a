// Stand-in for the Kotlin standard library's shrunk listOf(vararg) under the name the code calls:
// a fixed-size list over the array's elements.
package app.collections

object ArrayUtils {
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()
}
