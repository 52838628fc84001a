// Stand-in for the shrunk name of RecyclerView's list adapter (ListAdapter, from the registry)
// under the name the code calls, with the shrunk names of its members: c (getItemViewType),
// g (onBindViewHolder), h (onCreateViewHolder), p (getItem) and q (submitList).
package I2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
abstract class N_2<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<in T>) :
    ListAdapter<T, VH>(diffCallback as DiffUtil.ItemCallback<T>) {

    /** The view type of the row at [position] (getItemViewType); 0 unless overridden. */
    open fun c(position: Int): Int = 0

    /** Binds the row at [position] (onBindViewHolder). */
    abstract fun g(holder: VH, position: Int)

    /** Creates a holder of [viewType] (onCreateViewHolder). */
    abstract fun h(parent: ViewGroup, viewType: Int): VH

    /** The item at [position] of the current list (getItem). */
    fun p(position: Int): T = getItem(position)

    /** race: shows [list] (submitList). */
    fun q(list: List<T>?) = submitList(list)

    final override fun getItemViewType(position: Int): Int = c(position)

    final override fun onBindViewHolder(holder: VH, position: Int) = g(holder, position)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = h(parent, viewType)
}
