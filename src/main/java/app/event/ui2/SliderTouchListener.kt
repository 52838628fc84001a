package app.event.ui2

import com.google.android.material.slider.RangeSlider

/** Passes the distance range of [holder] on once the user lets go of the slider. */
class SliderTouchListener(private val holder: DistanceFilterHolder) : RangeSlider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: RangeSlider) = Unit

    override fun onStopTrackingTouch(slider: RangeSlider) {
        holder.commitRange()
    }
}
