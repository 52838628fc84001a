// Stand-in for the shrunk Compose foundation padding modifiers under the name the code calls.
package androidx.compose.foundation.layout

import ui.Modifier

object a_2 {
    /** Space in dp around the content, per side. */
    data class Padding(val start: Float, val top: Float, val end: Float, val bottom: Float) : Modifier.Element

    /** [modifier] followed by [all] dp of padding on every side. */
    @JvmStatic
    fun f(modifier: Modifier, all: Float): Modifier = modifier then Padding(all, all, all, all)

    /**
     * [modifier] followed by padding in dp per side. Bits of [defaults] leave a side at 0: 1 start,
     * 2 top, 4 end, 8 bottom.
     */
    @JvmStatic
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier then Padding(
            if ((defaults and 1) != 0) 0f else start,
            if ((defaults and 2) != 0) 0f else top,
            if ((defaults and 4) != 0) 0f else end,
            if ((defaults and 8) != 0) 0f else bottom,
        )
}
