// Stand-in for the shrunk internal of Compose graphics (the static accessors of Color) under the
// name the code calls.
package graphics

import android.graphics.Color

/** Helpers over packed colors, packed as android.graphics.Color packs them. */
object Colors {
    /** The alpha of [color], from 0 to 1. */
    @JvmStatic
    fun alpha(color: Long): Float = Color.alpha(color)

    /** Whether both packed colors are the same color in the same color space. */
    @JvmStatic
    fun sameColor(first: Long, second: Long): Boolean = first == second
}
