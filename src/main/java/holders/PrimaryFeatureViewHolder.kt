package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.global.Feature

/** A row with a filled button that opens [feature]; taps while the feature is off say so. */
class PrimaryFeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** The feature of the bound row; null while none is bound. */
    var feature: Feature? = null
}
