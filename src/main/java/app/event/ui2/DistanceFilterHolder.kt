package app.event.ui2

import androidx.recyclerview.widget.RecyclerView
import app.eventfilter.FilterStateCallback
import db.DistanceFilterBinding
import kotlin.math.roundToInt

/**
 * The event filter's distance section: a range slider of kilometres. Once the user lets go of the
 * slider, the range goes to [onToggled] as whole kilometres, or null when it spans the whole
 * slider, which filters nothing.
 */
class DistanceFilterHolder(
    @JvmField val binding: DistanceFilterBinding,
    @JvmField val onToggled: FilterStateCallback,
) : RecyclerView.ViewHolder(binding.rootView) {

    /** Shows the slider's range in the label, e.g. "5 - 42 km". */
    fun showRange(values: List<Float>) {
        binding.distanceLabel.text = values.joinToString(" - ", postfix = " km") { it.roundToInt().toString() }
    }

    /** Passes the slider's range on. */
    fun commitRange() {
        val slider = binding.rangeSlider
        val values = slider.values
        val whole = values.first() <= slider.valueFrom && values.last() >= slider.valueTo
        onToggled(if (whole) null else values.map { it.roundToInt() })
    }
}
