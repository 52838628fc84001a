/*
 * Returns IntOffset(offsetPx - widthPx truncated toward zero, 0) and ignores the Density, so 100.7
 * - 12 gives 88.
 */
package app.slider

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class PixelOffsetModifier(
    private val offsetPx: Float,
    private val widthPx: Float,
) : (Density) -> IntOffset {

    override fun invoke(
        state: Density
    ): IntOffset =
        IntOffset(
            x = (offsetPx - widthPx).toInt(),
            y = 0,
        )
}
