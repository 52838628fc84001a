package theme

import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.color.MaterialColors

/**
 * Colours of the current theme as the views see them.
 */
object ThemeColors {
    /** The colour that theme attribute [attr] gives in [view]'s context; throws if it is unset. */
    @JvmStatic
    fun resolveColor(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)

    /** The primary colour of the selected event, or the app's default one. */
    @JvmStatic
    fun primaryColor(): Int = EventTheme.primaryColor()

    /** The tint of loading spinners: the primary colour as a tint list. */
    @JvmStatic
    fun loaderColor(): ColorStateList = EventTheme.primaryColorStateList()
}
