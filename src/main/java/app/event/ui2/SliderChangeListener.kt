package app.event.ui2

import com.google.android.material.slider.RangeSlider

/** Keeps the distance label of [holder] in step with [slider] while it moves. */
class SliderChangeListener(
    private val holder: DistanceFilterHolder,
    private val slider: RangeSlider,
) : RangeSlider.OnChangeListener {

    init {
        holder.showRange(slider.values)
    }

    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        holder.showRange(slider.values)
    }
}
