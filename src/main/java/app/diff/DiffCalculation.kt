package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.event.ui2.SportItemAdapter
import app.eventfilter.DateRangeAdapter
import app.eventfilter.SportItem

/**
 * The difference between what [adapter] shows and [newItems]; [kind] selects the adapter: 2 the
 * preset date ranges, 3 the sport chips. It must be calculated before the adapter takes the new
 * items.
 */
class DiffCalculation(
    private val adapter: Any,
    private val newItems: List<Any?>,
    private val kind: Int,
) : DiffUtil.Callback() {

    private val oldItems: List<Any?> = when (kind) {
        2 -> ArrayList((adapter as DateRangeAdapter).ranges)
        3 -> ArrayList((adapter as SportItemAdapter).items)
        else -> throw IllegalArgumentException("No list of kind $kind")
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        // A sport stays the same item when only its selection changes.
        return if (kind == 3) (old as SportItem).sport == (new as SportItem).sport else old == new
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
