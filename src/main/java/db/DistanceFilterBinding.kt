package db

import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.slider.RangeSlider

/**
 * View binding of the event filter's distance section (viewholder_event_distance_filter): the
 * [rangeSlider] of kilometres and the [distanceLabel] that shows its range.
 */
class DistanceFilterBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val container: LinearLayout,
    @JvmField val rangeSlider: RangeSlider,
    @JvmField val distanceLabel: TextView,
    @JvmField val variant: Int,
)
