// Stand-in for the shrunk Kotlin collections helper (CollectionsKt.getLastIndex) under the name the
// map marker layer calls.
package collections

object ArrayUtils {
    /** The index of the last item of [items]; -1 when it is empty. */
    @JvmStatic
    fun lastIndex(items: List<*>): Int = items.lastIndex
}
