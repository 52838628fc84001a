package app.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row with one sponsor or partner: its logo, name and caption. The name and caption show only
 * when [isVisible]; a tap hands the sponsor on through [onSponsorClick].
 */
class SponsorViewHolder(
    val binding: Binding,
    val isVisible: Boolean,
    val onSponsorClick: (Any?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /** The views of the row (list_item_update_sponsor). */
    class Binding(val root: View, val imageView: ImageView, val nameText: TextView, val subText: View)
}
