// Stand-in for the shrunk Compose UI paint modifier (Modifier.paint) under the name the code calls.
package androidx.compose.ui.draw

import ui.Modifier

object a_2 {
    /**
     * Paints [painter] at [alpha] through [colorFilter], scaled by [contentScale] and placed by
     * [alignment]; with [sizeToIntrinsics] the element is sized by the painter's intrinsic size.
     */
    data class PaintElement(
        val painter: Y0.d_2,
        val sizeToIntrinsics: Boolean,
        val alignment: N0.d_2,
        val contentScale: androidx.compose.ui.layout.j_2,
        val alpha: Float,
        val colorFilter: T0.w_2?,
    ) : Modifier.Element

    /**
     * [modifier] followed by the painting of [painter]. Bit 2 of [defaults] leaves sizeToIntrinsics
     * at its default (true); this overload takes no other value for it, so it is always true.
     */
    @JvmStatic
    fun c(
        modifier: N0.m_2,
        painter: Y0.d_2,
        alignment: N0.d_2,
        contentScale: androidx.compose.ui.layout.j_2,
        alpha: Float,
        colorFilter: T0.w_2?,
        defaults: Int,
    ): N0.m_2 = modifier.i(PaintElement(painter, true, alignment, contentScale, alpha, colorFilter))
}
