// Stand-in for the shrunk Compose foundation modifiers under the name the code calls: background
// (b) and clickable (e).
package androidx.compose.foundation

import graphics.AreaShape
import ui.Modifier

object a_2 {
    /** Fills the outline of [shape] with the packed color [color] behind the content. */
    data class Background(val color: Long, val shape: AreaShape) : Modifier.Element

    /** Calls [onClick] when the element is clicked. */
    data class Clickable(val onClick: () -> Unit) : Modifier.Element

    /** [modifier] followed by a background of [color] in [shape]. */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: AreaShape): Modifier = modifier then Background(color, shape)

    /** [modifier] followed by a click handler calling [onClick]. */
    @JvmStatic
    fun e(modifier: Modifier, onClick: () -> Unit): Modifier = modifier then Clickable(onClick)
}
