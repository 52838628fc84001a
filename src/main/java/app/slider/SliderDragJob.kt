/*
 * Runs drag detection on a pointer-input scope. invoke wraps the shared slider state in a
 * DragChangeHandler and passes it as onDrag, so each pointer move during a drag recomputes the
 * value from the absolute x. It suspends inside detectDragGestures for the life of the enclosing
 * pointer-input coroutine.
 */
package app.slider

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

class SliderDragJob(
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
        val handler = DragChangeHandler(
            enabled = enabled,
            rawPosition = rawPosition,
            reverseDirection = reverseDirection,
            maxPx = maxPx,
            minPx = minPx,
            onValueChange = onValueChange,
            thumbWidthPx = thumbWidthPx,
            valueRange = valueRange,
        )

        scope.detectDragGestures(
            onDragEnd = { },
            onDrag = handler,
        )
    }
}
