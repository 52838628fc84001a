package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import kotlin.math.abs

/**
 * After each composition, moves the thumb's offset ([valueState]) to where [value] lies on the
 * track, when the value was changed from outside (not by a drag) by more than a thousandth of the
 * range and the offset lies on the track.
 */
@Composable
internal fun CorrectValueSideEffect(
    scaleToOffset: (Float) -> Float,
    valueRange: ClosedFloatingPointRange<Float>,
    trackRange: ClosedFloatingPointRange<Float>,
    valueState: MutableState<Float>,
    value: Float,
) {
    SideEffect {
        val error = (valueRange.endInclusive - valueRange.start) / 1000
        val newOffset = scaleToOffset(value)
        if (abs(newOffset - valueState.value) > error && valueState.value in trackRange) {
            valueState.value = newOffset
        }
    }
}
