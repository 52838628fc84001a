// Stand-in for the shrunk Compose text helper resolveDefaults under the name the code calls (A).
package B7

import androidx.compose.ui.text.G_2
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

object d_2 {
    /** [style] with every unset attribute given its default for [direction]. */
    @JvmStatic
    fun A(style: G_2, direction: LayoutDirection): G_2 = G_2(resolveDefaults(style.style, direction))
}
