/*
 * Draws a circle in the packed color on the given DrawScope, reading radius from startOffset's d
 * and alpha from endOffset's d as Floats on every call.
 */
package app.feature.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import h0.F_2

class StrokeDrawer(
    @JvmField val color: Long,
    @JvmField val startOffset: F_2,
    @JvmField val endOffset: F_2,
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?) {
        val scope = receiver as DrawScope
        val start = startOffset.d.getValue().toFloat()
        val end = endOffset.d.getValue().toFloat()
        scope.drawCircle(color = Color(color.toULong()), radius = start, alpha = end)
    }
}
