// Stand-in for the shrunk Compose Material clickable Surface content (the lambda the clickable
// Surface composes inside its providers) under the name the code calls.
package androidx.compose.material

import app.dispatch.Composer
import app.dispatch.ComposerImpl
import app.util4.DateTimeConverter
import layout.BoxLayout
import runtime.NodeUpdater
import ui.Alignments

/**
 * The box of a clickable surface: as a surface's (shadow of [elevation], background of
 * [backgroundColor] in [shape], tinted for [absoluteElevation]), calling [onClick] when clicked
 * while [enabled]. Clicks are not reported to [interactionSource], which only a ripple would
 * read. [content] is composed inside and gets the box's minimum size.
 */
class b0_2(
    private val modifier: N0.m_2,
    private val shape: T0.X_2,
    private val backgroundColor: Long,
    private val absoluteElevation: Float,
    private val elevation: Float,
    interactionSource: m0.i_2?,
    private val enabled: Boolean,
    private val onClick: lc.a_2,
    private val content: I0.b_2,
) : (A0.m_2, Int) -> Unit {
    override fun invoke(composer: A0.m_2, changed: Int) {
        val composerImpl = composer as ComposerImpl
        if ((changed and 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd()
            return
        }
        val overlay = composerImpl.consume(A_2.a) as s_2?
        val surfaceColor = DateTimeConverter.elevatedColor(backgroundColor, overlay, absoluteElevation, composerImpl)
        val surfaceModifier = DateTimeConverter.shadowModifier(modifier, shape, surfaceColor, null, elevation)
        val boxModifier =
            if (enabled) androidx.compose.foundation.a_2.e(surfaceModifier) { onClick.b() } else surfaceModifier
        NodeUpdater.layout(composerImpl, BoxLayout.measurePolicy(Alignments.topStart, true), boxModifier) {
            nextComposer: Composer, _: Int -> content.invoke(nextComposer, 0)
        }
    }
}
