/*
 * Passes slider value changes to a target chosen by kind. Kinds 0 and 1 seek a replay view model
 * to the value as whole seconds, and only for changes made by the user. Kind 2 and every other
 * kind write the value into a filter's value text. The receiver is cast to the type each kind
 * expects, so a mismatched receiver throws ClassCastException on the first change.
 */
package app.race.replay

import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.RangeSlider
import filter.SliderFilter
import java.time.Duration
import nu.veldezo.event_core.databinding.SliderValueBinding
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

class ReplaySliderListener(private val kind: Int, private val receiver: Any) : BaseOnChangeListener<Any> {
    override fun onValueChange(slider: Any, value: Float, fromUser: Boolean) {
        when (kind) {
            0 -> {
                // Changes made in code do not seek, for example the slider following the playback
                // second.
                if (fromUser) {
                    (receiver as RaceReplayFragment).viewModel.seekTo(Duration.ofSeconds(value.toLong()))
                }
            }

            1 -> {
                if (fromUser) {
                    (receiver as RaceReplayFullScreenFragment).replayViewModel.seekTo(Duration.ofSeconds(value.toLong()))
                }
            }

            // A range slider shows each thumb as an integer, joined by " - ": values 3.7 and 10.2
            // show "3 - 10".
            2 -> {
                val slider = slider as RangeSlider
                ((receiver as SliderFilter).binding as SliderValueBinding).valueText.text =
                    slider.values.map { it.toInt() }.joinToString(" - ")
            }

            else -> {
                ((receiver as SliderFilter).binding as SliderValueBinding).valueText.text = value.toInt().toString()
            }
        }
    }
}
