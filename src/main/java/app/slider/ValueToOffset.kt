/*
 * Interpolates a value linearly between the current startRef and endRef pixels, clamped to the
 * ends. Range 0..10 with 24..276 maps 5 to 150, and an empty range maps to startRef.
 */
package app.slider

import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

class ValueToOffset(
    private val range: ClosedFloatingPointRange<Float>,
    private val startRef: Ref.FloatRef,
    private val endRef: Ref.FloatRef,
) : (Float) -> Float {

    override fun invoke(currentValue: Float): Float {
        val span = range.endInclusive - range.start
        val progress = if (span == 0f) 0f else (currentValue - range.start) / span
        val clamped = progress.coerceIn(0f, 1f)
        return endRef.element * clamped + (startRef.element * (1f - clamped))
    }
}
