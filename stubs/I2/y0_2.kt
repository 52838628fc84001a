// Stand-in for the shrunk name of RecyclerView's view holder (RecyclerView.ViewHolder, from the
// registry) under the name the code calls.
package I2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class y0_2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** The row's view (itemView) under its short name. */
    @JvmField
    val a: View = itemView
}
