package app.media.handlers

import android.content.Context
import android.content.res.Resources
import hilt.activity.FragmentContextWrapper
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

    /** Whether [context] is already the context of a Hilt fragment, which a fragment keeps after detach. */
    @JvmStatic
    fun shouldDisableGetContextFix(context: Context?): Boolean = context is FragmentContextWrapper

    /** Throws an IllegalStateException with [message] unless [condition] holds. */
    @JvmStatic
    fun checkAttachContext(condition: Boolean, message: String) {
        check(condition) { message }
    }
}
