/*
 * Sets up gesture handling for a horizontal slider. It derives pixel track bounds from the width
 * and thumb size, keeps a remembered raw thumb position and computes the value's 0..1 fraction of
 * valueRange. Two pointer-input blocks share these bounds, the raw position and the latest
 * onValueChange: one handles drags, the other taps. The results and the gesture modifier are then
 * passed on together.
 */
package app.slider

import android.support.v4.media.session.f
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

@Composable
fun SliderContent(
    size: IntSize,
    constraints: Constraints,
    onValueChange: (Float, Offset) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    value: Float,
    enabled: Boolean,
    colors: SliderColors,
    thumbWidth: Dp,
    thumb: @Composable () -> Unit,
    reversed: Boolean,
    interactionSource: MutableInteractionSource,
) {
    // Wrapped so the long-running pointer blocks always call the newest callback without
    // restarting when the lambda changes.
    val onValueChangeState = rememberUpdatedState(onValueChange)
    val tickFractions = remember(0) { emptyList<Float>() }

    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val widthPx = constraints.maxWidth.toFloat()
    // Integer division happens before the conversion, so a width of 301 gives 150f.
    val halfWidthPx = (size.width / 2).toFloat()
    val heightPx = size.height.toFloat()

    // Track bounds and half of the thumb width, shared with the gesture handlers
    val minPx = Ref.FloatRef()
    val maxPx = Ref.FloatRef()
    val thumbWidthPx = Ref.FloatRef()
    // Holds half the thumb width in pixels; for example, 24dp at density 2 gives 24f.
    thumbWidthPx.element = with(LocalDensity.current) { thumbWidth.toPx() } / 2
    // The track is inset by half a thumb at each end, but never by more than half the layout
    // width. With 24f, a 300-wide layout and maxWidth 300, minPx is 24 and maxPx is 276.
    minPx.element = halfWidthPx.coerceAtMost(thumbWidthPx.element)
    maxPx.element = widthPx - minPx.element

    val scaleToOffset = ValueToOffset(valueRange, minPx, maxPx)
    // Remembered without keys, so only the first composition's value sets the initial pixel
    // position.
    val rawOffset = remember { mutableStateOf(scaleToOffset(value)) }

    CorrectValueSideEffect(
        scaleToOffset,
        valueRange,
        minPx.element..maxPx.element,
        rawOffset,
        value,
    )

    val coercedValue = value.coerceIn(valueRange.start, valueRange.endInclusive)
    val span = valueRange.endInclusive - valueRange.start
    // Out-of-range values are clamped first, so 12 in 0..10 gives 1; an empty range gives 0.
    val fraction =
        (if (span == 0f) 0f else (coercedValue - valueRange.start) / span).coerceIn(0f, 1f)

    // Keyed on enabled, isRtl and valueRange, these blocks restart when any of them changes and
    // pick up the new values.
    val gestureModifier = Modifier
        .pointerInput(enabled, isRtl, valueRange) {
            SliderDragJob(
                enabled = enabled,
                rawPosition = rawOffset,
                reverseDirection = isRtl,
                maxPx = maxPx,
                minPx = minPx,
                onValueChange = onValueChangeState,
                thumbWidthPx = thumbWidthPx,
                valueRange = valueRange,
            ).invoke(this)
        }
        .pointerInput(enabled, isRtl, valueRange) {
            DragGestureJob(
                enabled = enabled,
                rawPosition = rawOffset,
                reverseDirection = isRtl,
                maxPx = maxPx,
                minPx = minPx,
                onValueChange = onValueChangeState,
                thumbWidthPx = thumbWidthPx,
                valueRange = valueRange,
            ).invoke(this)
        }

    f(
        enabled,
        fraction,
        minPx.element,
        maxPx.element,
        tickFractions,
        colors,
        thumbWidth,
        halfWidthPx,
        heightPx,
        thumb,
        reversed,
        interactionSource,
        gestureModifier,
    )
}
