package featurelist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.global.Feature

/** A row of the feature list; [onItemClick] gets the row's position and its feature. */
class FeatureItemViewHolder(
    itemView: View,
    val onItemClick: (Int, Feature) -> Unit,
) : RecyclerView.ViewHolder(itemView)
