// Stand-in for the chart library's dashed shape under the name the code calls.
package shapes

import android.graphics.Matrix
import androidx.compose.ui.unit.LayoutDirection
import com.patrykandpatrick.vico.core.common.shape.`DashedShape$FitStrategy`
import geometry.Sizes
import graphics.AreaShape
import graphics.NativeOutlinePath
import graphics.OutlinePath
import unit.ScreenDensity
import kotlin.math.roundToInt

/**
 * Dashes of [shape] along the width of the area: 4 dp dashes with 2 dp gaps. With the Resize
 * strategy both are scaled so the dashes fill the width exactly, the last one ending at the edge.
 */
class DashShape(private val shape: AreaShape, private val fitStrategy: `DashedShape$FitStrategy`) : AreaShape {
    override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: ScreenDensity): OutlinePath {
        val width = Sizes.width(size)
        val height = Sizes.height(size)
        var dash = density.toPx(DASH_DP)
        var gap = density.toPx(GAP_DP)
        val outline = NativeOutlinePath()
        if (width <= dash) {
            outline.addPath(shape.createOutline(size, layoutDirection, density))
            return outline
        }
        if (fitStrategy == `DashedShape$FitStrategy`.Resize) {
            // n dashes and n - 1 gaps fill the width: n * (dash + gap) = width + gap.
            val count = ((width + gap) / (dash + gap)).roundToInt().coerceAtLeast(1)
            val scale = (width + gap) / (count * (dash + gap))
            dash *= scale
            gap *= scale
        }
        val dashOutline = shape.createOutline(Sizes.of(dash, height), layoutDirection, density) as NativeOutlinePath
        val shift = Matrix()
        var x = 0f
        while (x < width) {
            // A dash that would pass the edge (Fixed strategy) is cut at it.
            val piece =
                if (x + dash <= width) dashOutline
                else shape.createOutline(Sizes.of(width - x, height), layoutDirection, density) as NativeOutlinePath
            shift.setTranslate(x, 0f)
            outline.path.addPath(piece.path, shift)
            x += dash + gap
        }
        return outline
    }

    private companion object {
        const val DASH_DP = 4f
        const val GAP_DP = 2f
    }
}
