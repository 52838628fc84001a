/*
 * Runs tap detection on a pointer-input scope. invoke builds a DragOffsetHandler from the same
 * shared state and passes it as onTap, so each tap moves the value to the tapped point. invoke
 * suspends inside detectTapGestures for as long as the enclosing pointer-input coroutine lives, so
 * it must be called from such a block.
 */
package app.slider

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

class DragGestureJob(
    private val enabled: Boolean,
    private val rawPosition: MutableState<Float>,
    private val reverseDirection: Boolean,
    private val maxPx: Ref.FloatRef,
    private val minPx: Ref.FloatRef,
    private val onValueChange: State<(Float, Offset) -> Unit>,
    private val thumbWidthPx: Ref.FloatRef,
    private val valueRange: ClosedFloatingPointRange<Float>,
) {

    suspend fun invoke(scope: PointerInputScope) {
        val handler = DragOffsetHandler(
            enabled = enabled,
            rawPosition = rawPosition,
            reverseDirection = reverseDirection,
            maxPx = maxPx,
            minPx = minPx,
            onValueChange = onValueChange,
            thumbWidthPx = thumbWidthPx,
            valueRange = valueRange,
        )

        scope.detectTapGestures(onTap = handler)
    }
}
