// Stand-in for the shrunk Compose text-layout cache entry under the name the code calls: the layout
// direction (a), resolved style (b), density (c) and font resolver (d) a text was resolved for, and
// the shared slot (h) holding the latest one.
package u0

import androidx.compose.ui.text.G_2
import androidx.compose.ui.unit.LayoutDirection

class b_2(
    @JvmField val a: LayoutDirection,
    @JvmField val b: G_2,
    @JvmField val c: z1.c_2,
    @JvmField val d: t1.m_2,
) {
    companion object {
        @JvmField
        var h: b_2? = null
    }
}
