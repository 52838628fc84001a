// Stand-in for the shrunk name under which the code calls RecyclerView's list adapter
// (ListAdapter, from the registry) with its holder type; it takes a diff callback of any
// supertype of the items, as the shrunk code passes one callback for several item types.
package app.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<in T>) :
    ListAdapter<T, VH>(diffCallback as DiffUtil.ItemCallback<T>) {

    /** The item at [position]; public here, as the shrunk click callbacks read it. */
    public override fun getItem(position: Int): T = super.getItem(position)
}
