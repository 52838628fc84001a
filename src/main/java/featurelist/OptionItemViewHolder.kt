package featurelist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of an option list; [onItemClick] gets the row's position and its option's value. */
class OptionItemViewHolder(
    itemView: View,
    val onItemClick: (Int, Enum<*>) -> Unit,
) : RecyclerView.ViewHolder(itemView)
