// Stand-in for the shrunk Compose foundation rounded-corner shapes under the name the code calls.
package shape

import android.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import geometry.Sizes
import graphics.AreaShape
import graphics.NativeOutlinePath
import graphics.OutlinePath
import unit.ScreenDensity

object RoundedShapes {
    /** A rectangle whose corners are rounded by [percent] of its shorter side. */
    data class Percent(val percent: Int) : AreaShape {
        override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: ScreenDensity): OutlinePath {
            val width = Sizes.width(size)
            val height = Sizes.height(size)
            val radius = minOf(width, height) * percent / 100f
            val outline = NativeOutlinePath()
            outline.path.addRoundRect(0f, 0f, width, height, radius, radius, Path.Direction.CW)
            return outline
        }
    }

    /** Corners rounded by half the shorter side: a circle, or a pill. */
    @JvmField
    val fullyRounded: AreaShape = Percent(50)

    /** Corners rounded by [percent] of the shorter side. */
    @JvmStatic
    fun rounded(percent: Int): AreaShape = Percent(percent)
}
