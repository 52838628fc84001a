package app.shape

import android.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import geometry.Sizes
import graphics.AreaShape
import graphics.NativeOutlinePath
import graphics.OutlinePath
import unit.ScreenDensity

/** The corner shapes of the app's theme. */
object CornerShapes {

    /** A rectangle whose corners are rounded by [radiusDp] dp, at most half its shorter side. */
    data class Rounded(val radiusDp: Int) : AreaShape {
        override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: ScreenDensity): OutlinePath {
            val width = Sizes.width(size)
            val height = Sizes.height(size)
            val radius = minOf(density.toPx(radiusDp.toFloat()), minOf(width, height) / 2f)
            val outline = NativeOutlinePath()
            outline.path.addRoundRect(0f, 0f, width, height, radius, radius, Path.Direction.CW)
            return outline
        }
    }

    /** Corners rounded by [radiusDp] dp. */
    @JvmStatic
    fun rounded(radiusDp: Int): AreaShape = Rounded(radiusDp)
}
