// Stand-in for the shrunk Compose graphics colour helpers (Color(red, green, blue, alpha),
// Color(Long) and toArgb) under the names the code calls. Colours are packed longs, packed as
// android.graphics.Color packs sRGB colours.
package app.colors

import android.graphics.Color

object ColorUtils {
    /** The sRGB colour with the given 0..255 components. */
    @JvmStatic
    fun colorOf(red: Int, green: Int, blue: Int, alpha: Int): Long = Color.pack(Color.argb(alpha, red, green, blue))

    /** The colour of an ARGB value given as a long, as Compose's Color(Long) reads it. */
    @JvmStatic
    fun colorFromLong(argb: Long): Long = Color.pack(argb.toInt())

    /** The ARGB int of a packed colour. */
    @JvmStatic
    fun toArgb(color: Long): Int = Color.toArgb(color)
}
