// Stand-in for the shrunk Compose graphics Color.copy under the name the code calls.
package graphics

import android.graphics.Color

object ColorCopy {
    /**
     * [color] (packed as android.graphics.Color packs it) with its alpha replaced by [alpha]. Bit 1
     * of [defaults] keeps the color's own alpha; the red, green and blue channels (bits 2, 4, 8)
     * are always the color's own.
     */
    @JvmStatic
    fun copy(color: Long, alpha: Float, defaults: Int): Long {
        val resolvedAlpha = if ((defaults and 1) != 0) Color.alpha(color) else alpha
        return Color.pack(Color.red(color), Color.green(color), Color.blue(color), resolvedAlpha, Color.colorSpace(color))
    }
}
