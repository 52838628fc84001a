package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.global.Feature

/** A row with a quieter button that opens [feature]; taps while the feature is off do nothing. */
class SecondaryFeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** The feature of the bound row; null while none is bound. */
    var feature: Feature? = null
}
