// Stand-in for the shrunk Compose UI clip modifiers (clip and clipToBounds) and two theme colour reads under the name the code
// calls.
package C8

import draw.ClipModifiers
import graphics.Shapes

object b_2 {
    /** race: the colour list that theme attribute [attr] gives, else [default] (Material's MaterialColors). */
    @JvmStatic
    fun p(context: android.content.Context, attr: Int, default: android.content.res.ColorStateList): android.content.res.ColorStateList {
        val value = android.util.TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return default
        if (value.resourceId != 0) return androidx.core.content.ContextCompat.getColorStateList(context, value.resourceId) ?: default
        return android.content.res.ColorStateList.valueOf(value.data)
    }

    /** race: the colour of theme attribute [attr], else [default] (MaterialColors.getColor). */
    @JvmStatic
    fun o(context: android.content.Context, attr: Int, default: Int): Int =
        com.google.android.material.color.MaterialColors.getColor(context, attr, default)

    /** [modifier] followed by a clip to [shape]. */
    @JvmStatic
    fun c(modifier: N0.m_2, shape: T0.X_2): N0.m_2 = ClipModifiers.clip(modifier, shape)

    /** [modifier] followed by a clip to the node's bounds. */
    @JvmStatic
    fun d(modifier: N0.m_2): N0.m_2 = ClipModifiers.clip(modifier, Shapes.RECTANGLE)
}
