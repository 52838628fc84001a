package app.media.handlers

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts between density-independent pixels and screen pixels.
 */
object DimensionUtils {
    /** [dp] in pixels of the device's screen density, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
