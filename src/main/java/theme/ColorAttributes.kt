package theme

import android.view.View

/** The theme colours that screens read by attribute. */
object ColorResolver {
    /** The colour that the theme attribute [attr] resolves to in [view]'s theme. */
    @JvmStatic
    fun resolveColor(attr: Int, view: View): Int = resolveColorAttr(attr, view)
}
