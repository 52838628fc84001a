/*
 * Applies a pinch zoom to a ZoomState and moves the ScrollState so the content keeps its place
 * under the gesture. Variant 1 instead forwards the stored arguments and a composer to a
 * composable call. Each constructor fixes the variant and sets which objects the four fields hold.
 */
package app.map.gesture

import android.graphics.RectF
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.launch

/**
 * Two-argument lambdas grouped in one class; [variant] selects which one runs.
 */
class ZoomGestureHandler : (Any?, Any?) -> Any? {
    val variant: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(zoomState: ZoomState, scrollState: ScrollState, bounds: State<RectF>, scope: zd.c_2) {
        variant = 0
        first = zoomState
        second = scrollState
        third = bounds
        fourth = scope
    }

    constructor(target: Rd.h_2, callback: Function1<*, *>, number: Int?, content: I0.b_2, changed: Int) {
        variant = 1
        first = target
        second = callback
        third = number
        fourth = content
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val zoomFactor = p1 as Float
                val centroidX = (p2 as Offset).x
                val scrollState = second as ScrollState
                val scroll = scrollState.value.floatValue
                val rectF = (third as State<*>).value as RectF
                val zoomState = first as ZoomState
                zoomState.overridden = true
                val zoom = zoomState.value
                val previousZoom = zoom.floatValue
                // previousZoom is read before this call. updateValue clamps the result into the
                // zoom range, so the new value can equal the old one.
                zoomState.updateValue(zoom.floatValue * zoomFactor)
                // Shift the scroll so the point under the gesture stays in place.
                val scrollDelta: U9.m_2
                if (zoom.floatValue == previousZoom) {
                    scrollDelta = U9.m_2(0.0f)
                } else {
                    // Example: scroll 100, centroid x 50 and left edge 0 give an anchor of 150.
                    // Zooming from 1 to 2 gives a shift of 2/1*150-150 = 150.
                    val anchor = scroll + centroidX - rectF.left
                    val shift = zoom.floatValue / previousZoom * anchor - anchor
                    scrollDelta = U9.m_2(shift)
                }
                (fourth as zd.c_2).launch(block = ZoomScrollJob(scrollState, scrollDelta, null))
                return Unit
            }

            else -> {
                val composer = p1 as A0.m_2
                val changed = A0.d_2.U(3073)
                n5.l_2.e(first as Rd.h_2, second as Function1<*, *>, third as Int?, fourth as I0.b_2, composer, changed)
                return Unit
            }
        }
    }
}
