// Stand-in for the shrunk RecyclerView adapter with its data observers (RecyclerView.Adapter and its
// AdapterDataObservable) under the name the code calls; RecyclerView does the work.
package recycler

import androidx.recyclerview.widget.RecyclerView

abstract class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Tells the observers registered on this adapter about changed item ranges. */
    val observers: Observers = Observers()

    inner class Observers {
        /** [count] items starting at [start] were removed. */
        fun notifyRemoved(start: Int, count: Int) {
            notifyItemRangeRemoved(start, count)
        }

        /** [count] items were inserted at [start]. */
        fun notifyInserted(start: Int, count: Int) {
            notifyItemRangeInserted(start, count)
        }
    }
}
