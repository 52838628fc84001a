// Stand-in for the shrunk Compose Material Surface content (the lambda Surface composes inside
// its providers) under the name the code calls.
package androidx.compose.material

import app.dispatch.Composer
import app.dispatch.ComposerImpl
import app.util4.DateTimeConverter
import layout.BoxLayout
import runtime.NodeUpdater
import ui.Alignments

/**
 * The box of a surface: [modifier] with the shadow of [elevation], the [border] and the
 * background of [color] in [shape], tinted for the [absoluteElevation] it sits at. [content] is
 * composed inside with the change flags [contentChanged], and gets the box's minimum size.
 */
class Z_2(
    private val modifier: N0.m_2,
    private val shape: T0.X_2,
    private val color: Long,
    private val absoluteElevation: Float,
    private val border: k0.w_2?,
    private val elevation: Float,
    private val content: I0.b_2,
    private val contentChanged: Int,
) : (A0.m_2, Int) -> Unit {
    override fun invoke(composer: A0.m_2, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // Bit 0 clear and bit 1 set: the arguments are the same as last time.
        if ((changed and 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd()
            return
        }
        val overlay = composerImpl.consume(A_2.a) as s_2?
        val surfaceColor = DateTimeConverter.elevatedColor(color, overlay, absoluteElevation, composerImpl)
        val surfaceModifier = DateTimeConverter.shadowModifier(modifier, shape, surfaceColor, border, elevation)
        NodeUpdater.layout(composerImpl, BoxLayout.measurePolicy(Alignments.topStart, true), surfaceModifier) {
            nextComposer: Composer, _: Int -> content.invoke(nextComposer, contentChanged)
        }
    }
}
