package collections

/** Sorting of the lists the chat's detail sheet shows, and the last index of the setup's page list. */
object CollectionUtils {
    /** [items] in the order [comparator] gives; equal items keep their order. */
    @JvmStatic
    fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)

    /** The index of [pages]' last entry (-1 when it is empty). */
    @JvmStatic
    fun lastIndex(pages: builders.ProfileSetupFragmentList): Int = pages.size - 1
}
