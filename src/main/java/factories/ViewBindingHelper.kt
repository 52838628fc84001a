package factories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.holders.RatioListViewHolder
import app.views.ViewFinder
import bindings.CategoryBinding
import nu.veldezo.event_core.R

/** View lookups and row creation of the home list. */
internal object ViewBindingHelper {
    /** The view with [id] among [rootView]'s descendants, or null. */
    @JvmStatic
    fun findView(id: Int, rootView: View): View? = ViewFinder.findChildViewById(id, rootView)

    /**
     * A row with a horizontal list of sponsors ([isDark] true: with their names) or partners; a
     * tap on one hands it to [onClick].
     */
    @JvmStatic
    fun createRatioListHolder(parent: ViewGroup, isDark: Boolean, onClick: (Any?) -> Unit): RatioListViewHolder {
        val list = LayoutInflater.from(parent.context).inflate(R.layout.list_item_update_sponsors, parent, false) as RecyclerView
        return RatioListViewHolder(CategoryBinding(list), isDark, onClick)
    }
}
