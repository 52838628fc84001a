// Stand-in for the shrunk internal of Compose graphics (the outline and color conversions in one
// class) under the name the code calls.
package graphics

import android.graphics.Color

object Outlines {
    /** Adds [outline] to [path]. */
    @JvmStatic
    fun addOutline(path: OutlinePath, outline: OutlinePath) {
        path.addPath(outline)
    }

    /** The ARGB int of a packed color (android.graphics.Color packing), converted to sRGB. */
    @JvmStatic
    fun toArgb(color: Long): Int = Color.toArgb(color)
}
