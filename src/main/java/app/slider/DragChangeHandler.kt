/*
 * Turns a horizontal drag into a slider value. Each pointer change gives an x coordinate, mirrored
 * against maxPx when reverseDirection is set, which is stored unclamped in rawPosition. It is then
 * clamped into minPx..maxPx and mapped linearly onto valueRange. The Refs are read on every call,
 * so they always give the current bounds.
 */
package app.slider

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

class DragChangeHandler(
    private val enabled: Boolean,
    private val rawPosition: MutableState<Float>,
    private val reverseDirection: Boolean,
    private val maxPx: Ref.FloatRef,
    private val minPx: Ref.FloatRef,
    private val onValueChange: State<(Float, Offset) -> Unit>,
    private val thumbWidthPx: Ref.FloatRef,
    private val valueRange: ClosedFloatingPointRange<Float>,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(
        change: PointerInputChange,
        offset: Offset,
    ) {
        if (!enabled) {
            return
        }

        // Only the absolute pointer position matters; the drag delta in offset is ignored.
        val xCoordinate =
            if (reverseDirection) maxPx.element - change.position.x else change.position.x

        rawPosition.value = xCoordinate

        val distance = maxPx.element - minPx.element
        val position = rawPosition.value
        val clamped = position.coerceIn(minPx.element, maxPx.element)

        // Example: minPx 20, maxPx 220 and x 120 give (120 - 20) / 200 = 0.5, which maps range
        // 0..10 to 5. A zero-width track yields 0 instead of dividing by zero.
        val rawFraction = if (distance == 0f) 0f else (clamped - minPx.element) / distance
        val fraction = rawFraction.coerceIn(0f, 1f)

        val start = (1 - fraction) * valueRange.start
        val newValue = fraction * valueRange.endInclusive + start

        val adjustedX = rawPosition.value.coerceIn(minPx.element, maxPx.element)

        onValueChange.value(
            newValue,
            Offset(adjustedX, thumbWidthPx.element),
        )
    }
}
