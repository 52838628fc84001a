package feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A feed card that presents a feature, with a button that opens it. */
class FeatureCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
