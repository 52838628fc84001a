// Stand-in for a shrunk Compose restart lambda under the name the code calls: it recomposes an
// image (DateTimeConverter.drawImage) with the arguments of its first call.
package k0

import app.dispatch.Composer
import app.util4.DateTimeConverter

/** [changed] and [defaults] are the flags of the first call; the recomposition is marked forced (bit 0). */
class Z_2(
    private val painter: Y0.d_2,
    private val desc: String?,
    private val modifier: N0.m_2,
    private val alignment: N0.d_2,
    private val contentScale: androidx.compose.ui.layout.j_2,
    private val alpha: Float,
    private val colorFilter: T0.w_2?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DateTimeConverter.drawImage(
            painter, desc, modifier, alignment, contentScale, alpha, colorFilter, composer, changed or 1, defaults,
        )
    }
}
