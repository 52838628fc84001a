package app.filter

import android.widget.TextView
import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.RangeSlider
import db.ProgressBinding
import filters.FilterViewHolder

/**
 * Shows a filter slider's value in its row while it moves: [kind] 2 is a range slider, shown as
 * "low - high" with the values truncated (10.7 and 42.0 give "10 - 42"), 3 a single slider. The
 * receiver is the row's FilterViewHolder, whose value label is its binding's date view. These are
 * the filter branches of app.race.replay.ReplaySliderListener, whose replay branches need the
 * replay screens.
 *
 * One listener serves both slider types, which take change listeners of different interfaces; the
 * caller's slider picks the interface [L], and the slider calls it through their common base.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun <L> ReplaySliderListener(kind: Int, receiver: Any): L = FilterSliderValueListener(kind, receiver) as L

private class FilterSliderValueListener(private val kind: Int, private val receiver: Any) : BaseOnChangeListener<Any> {
    override fun onValueChange(slider: Any, value: Float, fromUser: Boolean) {
        val label = ((receiver as FilterViewHolder).binding as ProgressBinding).date as TextView
        label.text = when (kind) {
            2 -> (slider as RangeSlider).values.map { it.toInt() }.joinToString(" - ")
            else -> value.toInt().toString()
        }
    }
}
