package app.color

import android.graphics.Color

/** A packed colour ([value]), as a palette's colour slots hold it, and the colours the theme names. */
class ColorValues(@JvmField val value: Long) {
    companion object {
        @JvmField val WHITE: Long = Color.pack(Color.WHITE)
        @JvmField val BLACK: Long = Color.pack(Color.BLACK)

        /** No colour: the value a style leaves for its surroundings to fill (Compose's Color.Unspecified). */
        @JvmField val UNSPECIFIED: Long = 16L

        /** [color] with its alpha set to [alpha]; [mask] is the compiler's default-argument mask of the copy. */
        @JvmStatic
        fun withAlpha(color: Long, alpha: Float, mask: Int): Long {
            val source = Color.valueOf(color)
            return Color.valueOf(source.red(), source.green(), source.blue(), alpha, source.colorSpace).pack()
        }
    }
}
