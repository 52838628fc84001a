package bindings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * View binding of a row with an icon before a text (item_date_range); [variant] names the layout
 * it was bound from.
 */
class IconTextBinding(
    @JvmField val root: LinearLayout,
    @JvmField val icon: ImageView,
    @JvmField val text: TextView,
    @JvmField val variant: Int,
) {
    /** The row's outermost view. */
    fun getRoot(): View = root
}
