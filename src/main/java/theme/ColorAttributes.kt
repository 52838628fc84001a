package theme

import android.util.TypedValue
import android.view.View

/** The colour that the theme of [view]'s context gives the attribute [attr]. */
fun resolveColorAttr(attr: Int, view: View): Int {
    val value = TypedValue()
    view.context.theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) view.context.getColor(value.resourceId) else value.data
}

/** The theme colours that screens read by attribute. */
object ColorResolver {
    /** The colour that the theme of [view]'s context gives the attribute [attr]. */
    @JvmStatic
    fun resolveColor(attr: Int, view: View): Int = resolveColorAttr(attr, view)
}
