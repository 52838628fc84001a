package theme

import android.content.res.ColorStateList
import android.view.View

/**
 * Colours of the current theme as the views see them.
 */
object ThemeColors {
    /** The float value of resource [id], such as a fraction of the screen height. */
    @JvmStatic
    fun floatResource(res: android.content.res.Resources, id: Int): Float = res.getFloat(id)

    /**
     * The colour that theme attribute [attr] gives in [view]'s context, as [themeColor] reads it:
     * 0 when the theme lacks it (a first-commit attribute id such as 0x7f04013b can't keep its
     * value here, since aapt puts the attributes first, at type 1).
     */
    @JvmStatic
    fun resolveColor(attr: Int, view: View): Int = themeColor(attr, view)

    /** plus: the colour that theme attribute [attr] gives in [context], or [default] when the theme lacks it. */
    @JvmStatic
    fun resolve(context: android.content.Context, attr: Int, default: Int): Int {
        val value = android.util.TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return default
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    /** The primary colour of the selected event, or the app's default one. */
    @JvmStatic
    fun primaryColor(): Int = EventTheme.primaryColor()

    /** The tint of loading spinners: the primary colour as a tint list. */
    @JvmStatic
    fun loaderColor(): ColorStateList = EventTheme.primaryColorStateList()

    /** The event's primary colour as a tint. */
    fun primaryTint(): ColorStateList = EventTheme.primaryColorStateList()
}
