// Stand-in for the shrunk internal of an image loader (bitmap config helpers) under the name the
// code calls.
package bitmaps

import android.graphics.Bitmap
import android.os.Build

object BitmapConfigs {
    /** Whether [config] is the hardware config, which only exists from API 26. */
    @JvmStatic
    fun isHardware(config: Bitmap.Config): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}
