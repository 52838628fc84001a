package app.filterview

import com.google.android.material.slider.BaseOnSliderTouchListener
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import filters.FilterViewHolder
import kotlin.math.roundToInt
import nu.veldezo.event_core.data.model.FilterOption

/**
 * Reports a filter slider's value once the user lets go of it: [kind] 0 is a range slider, whose
 * value is "start,end", 1 a single slider. Values are whole numbers.
 *
 * One listener serves both slider types, which take touch listeners of different interfaces; the
 * caller's slider picks the interface [L], and the slider calls it through their common base.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun <L> SliderTouchListener(holder: FilterViewHolder, option: FilterOption, kind: Int): L =
    FilterSliderTouchListener(holder, option, kind) as L

private class FilterSliderTouchListener(
    private val holder: FilterViewHolder,
    private val option: FilterOption,
    private val kind: Int,
) : BaseOnSliderTouchListener<Any> {

    override fun onStartTrackingTouch(slider: Any) = Unit

    override fun onStopTrackingTouch(slider: Any) {
        val value = when (kind) {
            0 -> (slider as RangeSlider).values.joinToString(",") { it.roundToInt().toString() }
            else -> (slider as Slider).value.roundToInt().toString()
        }
        holder.onTextChanged(option.id, value)
    }
}
