// Stand-in for the shrunk Compose Material Surface restart lambda under the name the code calls.
package androidx.compose.material

import app.util4.DateTimeConverter

/** Composes the surface again with the arguments it had, its defaults already resolved. */
class a0_2(
    private val modifier: N0.m_2,
    private val shape: T0.X_2,
    private val color: Long,
    private val contentColor: Long,
    private val border: k0.w_2?,
    private val elevation: Float,
    private val content: I0.b_2,
    private val changed: Int,
    private val defaults: Int,
) : (A0.m_2, Int) -> Unit {
    override fun invoke(composer: A0.m_2, ignored: Int) {
        DateTimeConverter.surface(
            modifier, shape, color, contentColor, border, elevation, content, composer, changed or 1, defaults
        )
    }
}
