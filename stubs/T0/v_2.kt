// Stand-in for the shrunk Compose graphics Color under the name the code calls: a color packed as
// android.graphics.Color packs it, boxed where it is handed on as a value, with the static
// helpers copy (b) and equality (c).
package T0

import graphics.ColorCopy

/** [a] is the packed color. */
data class v_2(@JvmField val a: Long) {
    companion object {
        /**
         * [color] with its alpha replaced by [alpha]. Bit 1 of [defaults] keeps the color's own
         * alpha; red, green and blue (bits 2, 4, 8) stay the color's own.
         */
        @JvmStatic
        fun b(color: Long, alpha: Float, defaults: Int): Long = ColorCopy.copy(color, alpha, defaults)

        /** Whether both packed colors are the same color in the same color space. */
        @JvmStatic
        fun c(first: Long, second: Long): Boolean = first == second

        /** White, as a Compose colour. */
        val d: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.White
    }
}
