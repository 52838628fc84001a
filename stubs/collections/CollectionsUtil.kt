// Stand-in for kotlin.collections' setOf(vararg) under the shrunk name the code calls: an insertion-ordered set.
package collections

object CollectionsUtil {
    @JvmStatic
    fun <T> setOf(elements: Array<T>): Set<T> = elements.toCollection(LinkedHashSet())
}
