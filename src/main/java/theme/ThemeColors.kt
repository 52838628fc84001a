package theme

import android.view.View
import androidx.annotation.ColorInt
import com.google.android.material.color.MaterialColors

/**
 * Colours of the current theme as the views see them.
 */
object ThemeColors {
    /** The colour that theme attribute [attr] gives in [view]'s context; throws if it is unset. */
    @JvmStatic
    fun resolveColor(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)

    /** The colour the theme attribute [attr] has in the theme of [view]'s context, 0 if unset. */
    /** The primary colour of the selected event, or the app's default one. */
    @JvmStatic
    @ColorInt
    fun primaryColor(): Int = EventTheme.primaryColor()

    /** The tint of progress indicators: the primary colour. */
    @JvmStatic
    fun loaderColor(): android.content.res.ColorStateList = EventTheme.primaryColorStateList()

    @JvmStatic
    @ColorInt
    fun getThemeColorAttr(attr: Int, view: View): Int = themeColor(attr, view)
}
