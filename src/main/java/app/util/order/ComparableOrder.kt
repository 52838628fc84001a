package app.util.order

/**
 * Implementation of the comparison of comparable objects in ascending or
 * descending order.
 */
class ComparableOrder(val order: Int)
  : Comparator<Comparable<Any?>> {

  companion object {
    @JvmField
    val ascending = ComparableOrder(0)
    @JvmField
    val descending = ComparableOrder(1)
  }

  /**
   * Order 0 compares normally. Any other value swaps the arguments, giving descending order.
   */
  override fun compare(first: Comparable<Any?>, second: Comparable<Any?>): Int = when (order) {
    0 -> first.compareTo(second)
    else -> second.compareTo(first)
  }

  /**
   * Returns the shared opposite instance instead of wrapping this one.
   */
  override fun reversed() = when (order) {
    0 -> descending
    else -> ascending
  }

}
