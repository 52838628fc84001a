// Stand-in for a shrunk Compose restart lambda under the name the code calls: it recomposes the
// image drawn from a parameter set (DateTimeConverter.imageFromParams) with the same arguments.
package I0

import app.dispatch.Composer
import app.util4.DateTimeConverter

/**
 * Kind 5 redraws [params] with [painter] in [modifier]; [changed] are the change flags of the first
 * call, marked forced (bit 0) for the recomposition.
 */
class a_2(
    private val params: sa.p_2,
    private val modifier: N0.m_2,
    private val painter: Y0.d_2,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            5 -> DateTimeConverter.imageFromParams(params, modifier, painter, composer, changed or 1)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
