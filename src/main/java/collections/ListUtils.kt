package collections

/** List helpers of the chat's survey rows. */
object ListUtils {
    /** [items] in the order [comparator] gives; equal items keep their order. */
    @JvmStatic
    fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)

    /** The size of [items] when it is a collection, else 10: the capacity to give a list built from it. */
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10

    /** The last item of [items]; livemap: MapMarkerLayer's last timing loop. Throws on an empty list. */
    @JvmStatic
    fun <T> last(items: List<T>): T = items.last()
}
