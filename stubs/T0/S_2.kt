// Stand-in for the shrunk Compose graphics color and shape helpers under the name the code calls:
// RectangleShape (a), Color(argb) (b) and compositeOver (n), over colors packed as
// android.graphics.Color packs them.
package T0

import android.graphics.Color
import graphics.AreaShape

object S_2 {
    /** The whole rectangle of the size. */
    @JvmField
    val a: X_2 = AreaShape.Rectangle

    /** The sRGB color of the ARGB int [argb], packed. */
    @JvmStatic
    fun b(argb: Int): Long = Color.pack(argb)

    /**
     * [foreground] alpha-composited over [background] (source-over), in the background's color
     * space. Half-transparent white over opaque black gives opaque mid grey.
     */
    @JvmStatic
    fun n(foreground: Long, background: Long): Long {
        val colorSpace = Color.colorSpace(background)
        val fg = Color.convert(foreground, colorSpace)
        val fgAlpha = Color.alpha(fg)
        val bgAlpha = Color.alpha(background)
        val alpha = fgAlpha + bgAlpha * (1f - fgAlpha)
        fun component(fgValue: Float, bgValue: Float): Float =
            if (alpha == 0f) 0f else (fgValue * fgAlpha + bgValue * bgAlpha * (1f - fgAlpha)) / alpha
        return Color.pack(
            component(Color.red(fg), Color.red(background)),
            component(Color.green(fg), Color.green(background)),
            component(Color.blue(fg), Color.blue(background)),
            alpha,
            colorSpace,
        )
    }

    /** The relative luminance of [color], 0 for black to 1 for white. */
    @JvmStatic
    fun x(color: Long): Float = Color.luminance(color)
}
