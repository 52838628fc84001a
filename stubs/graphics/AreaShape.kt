// Stand-in for the shrunk internal of Compose graphics (Shape, which builds an outline for a
// size) under the name the code calls.
package graphics

import android.graphics.Path
import geometry.Sizes
import androidx.compose.ui.unit.LayoutDirection
import unit.ScreenDensity

/**
 * The shape of an area: it gives the outline of the area at a size (packed as [Sizes] packs it),
 * with the origin top-left.
 */
interface AreaShape {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: ScreenDensity): OutlinePath

    companion object {
        /** The whole rectangle of the size. */
        @JvmField
        val Rectangle: AreaShape = object : AreaShape {
            override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: ScreenDensity): OutlinePath {
                val outline = NativeOutlinePath()
                outline.path.addRect(0f, 0f, Sizes.width(size), Sizes.height(size), Path.Direction.CW)
                return outline
            }

            override fun toString(): String = "RectangleShape"
        }
    }
}
