// Stand-in for the shrunk Compose foundation size modifiers under the name the code calls: fill
// max width, as a ready chain (c) and as a function of a fraction (c(...)), and a fixed size (h).
package androidx.compose.foundation.layout

import ui.Modifier
import ui.ModifierCompanion

object c_2 {
    /** Takes [fraction] of the maximum width its parent allows. */
    data class FillWidth(val fraction: Float) : Modifier.Element

    /** The whole maximum width. */
    @JvmField
    val c: Modifier = FillWidth(1f)

    /** [modifier] followed by filling [fraction] of the maximum width. */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier =
        modifier then if (fraction == 1f) c else FillWidth(fraction)

    /** A square of [size] dp. */
    data class Size(val size: Float) : Modifier.Element

    /** [modifier] followed by a fixed square [size] in dp. */
    @JvmStatic
    fun h(modifier: Modifier, size: Float): Modifier = modifier then Size(size)

    /** [modifier] of a composition, followed by a fixed square [size] in dp. */
    @JvmStatic
    fun h(modifier: androidx.compose.ui.Modifier, size: Float): androidx.compose.ui.Modifier =
        modifier.size(androidx.compose.ui.unit.Dp(size))
}
