// Stand-in for the shrunk Compose UI clip modifiers (clip and clipToBounds) under the name the code
// calls, and for Material's MaterialColors.getColor (o) that shares the shrunk name.
package C8

import draw.ClipModifiers
import graphics.Shapes

object b_2 {
    /** [modifier] followed by a clip to [shape]. */
    @JvmStatic
    fun c(modifier: N0.m_2, shape: T0.X_2): N0.m_2 = ClipModifiers.clip(modifier, shape)

    /** [modifier] followed by a clip to the node's bounds. */
    @JvmStatic
    fun d(modifier: N0.m_2): N0.m_2 = ClipModifiers.clip(modifier, Shapes.RECTANGLE)

    /** The colour that [attr] resolves to in [context]'s theme, or [defaultColor] (MaterialColors.getColor). */
    @JvmStatic
    fun o(context: android.content.Context, attr: Int, defaultColor: Int): Int =
        com.google.android.material.color.MaterialColors.getColor(context, attr, defaultColor)
}
