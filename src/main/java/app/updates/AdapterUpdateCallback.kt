package app.updates

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes the changes of a calculated diff to a list; [kind] 15 is a RecyclerView adapter, which
 * redraws the inserted, removed, moved and changed rows.
 */
class AdapterUpdateCallback(private val kind: Int, private val target: Any) : ListUpdateCallback {

    private val adapter: RecyclerView.Adapter<*>
        get() = when (kind) {
            15 -> target as RecyclerView.Adapter<*>
            else -> throw IllegalArgumentException("No list of kind $kind")
        }

    override fun onInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(position, count)

    override fun onRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(position, count)

    override fun onMoved(fromPosition: Int, toPosition: Int) = adapter.notifyItemMoved(fromPosition, toPosition)

    override fun onChanged(position: Int, count: Int, payload: Any?) =
        adapter.notifyItemRangeChanged(position, count, payload)
}
