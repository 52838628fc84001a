package theme

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt

/** The primary colour of the selected event, or the app's default one. */
@ColorInt
fun primaryColor(): Int = EventTheme.primaryColor()

/** The primary colour of the selected event as a tint list. */
fun primaryColorStateList(): ColorStateList = EventTheme.primaryColorStateList()

/**
 * The colour the theme attribute [attr] has in the theme of [view]'s context; a colour resource
 * is resolved, a plain colour value is returned as it is, and 0 when the theme lacks the
 * attribute.
 */
@ColorInt
fun themeColor(attr: Int, view: View): Int {
    val context = view.context
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return 0
    return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
}
