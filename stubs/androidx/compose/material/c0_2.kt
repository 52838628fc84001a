// Stand-in for the shrunk Compose Material clickable Surface restart lambda under the name the
// code calls.
package androidx.compose.material

import app.util4.DateTimeConverter

/** Composes the clickable surface again with the arguments it had. */
class c0_2(
    private val onClick: lc.a_2,
    private val modifier: N0.m_2,
    private val enabled: Boolean,
    private val shape: T0.X_2,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val elevation: Float,
    private val interactionSource: m0.i_2?,
    private val content: I0.b_2,
    private val changed: Int,
) : (A0.m_2, Int) -> Unit {
    override fun invoke(composer: A0.m_2, ignored: Int) {
        DateTimeConverter.toggleButton(
            onClick, modifier, enabled, shape, backgroundColor, contentColor, elevation, interactionSource, content,
            composer, changed or 1
        )
    }
}
