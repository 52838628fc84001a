// Stand-in for the Kotlin standard library's shrunk listOf(vararg) under the name the code calls:
// a fixed-size list over the array's elements; and its joinToString with defaults for the nulls.
package app.collections

object ArrayUtils {
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun joinToString(array: Array<out Any?>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        array.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform)
}
