package app.media.handlers

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts between density-independent pixels and screen pixels.
 */
object DimensionUtils {
    /** The colour that the theme attribute [attr] resolves to in [context]'s theme. */
    @JvmStatic
    fun resolveAttr(context: android.content.Context, attr: Int): Int {
        val value = android.util.TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    /** [dp] in pixels of the device's screen density, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
