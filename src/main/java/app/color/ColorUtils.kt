package app.color

import android.graphics.Color

/** Colour conversions of the app's theme. */
object ColorUtils {
    /** The colour written as an ARGB number (such as 0xFFFF4B30) packed as android.graphics.Color packs colours. */
    @JvmStatic
    fun fromLong(argb: Long): Long = Color.pack(argb.toInt())
}
