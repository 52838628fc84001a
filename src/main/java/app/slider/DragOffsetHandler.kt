/*
 * Maps a tap position to a slider value. The tap's x, mirrored against maxPx when reverseDirection
 * is set, is stored in rawPosition and clamped to minPx..maxPx. It is then turned into a 0..1
 * fraction of the track and interpolated across valueRange. The value and an Offset of the clamped
 * x plus thumbWidthPx go to onValueChange.
 */
package app.slider

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

class DragOffsetHandler(
    private val enabled: Boolean,

    private val rawPosition: MutableState<Float>,
    private val reverseDirection: Boolean,
    private val maxPx: Ref.FloatRef,
    private val minPx: Ref.FloatRef,
    private val onValueChange: State<(Float, Offset) -> Unit>,
    private val thumbWidthPx: Ref.FloatRef,
    private val valueRange: ClosedFloatingPointRange<Float>,
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        val xCoordinate =  if (reverseDirection) maxPx.element - offset.x else offset.x

        // When disabled, rawPosition stays untouched and no callback fires, even though
        // xCoordinate was already computed.
        if (!enabled) {
            return
        }

        rawPosition.value = xCoordinate

        val distance = maxPx.element - minPx.element
        val clamped =
            rawPosition.value
                .coerceIn(minPx.element, maxPx.element)

        val rawFraction =
            if (distance == 0f) 0f else (clamped - minPx.element) / distance

        val fraction =
            rawFraction.coerceIn(0f, 1f)

        // Example: fraction 0.25 over range 10..30 gives 0.75 * 10 + 0.25 * 30 = 15.
        val newValue =
            (1 - fraction) * valueRange.start +
                    fraction * valueRange.endInclusive

        /*
         * Важно:
         * не clamp rawPosition здесь.
         */
        onValueChange.value(
            newValue,
            Offset(
                rawPosition.value.coerceIn(minPx.element, maxPx.element),
                thumbWidthPx.element,
            ),
        )
    }
}
