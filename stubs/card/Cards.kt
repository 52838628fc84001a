// Stand-in for the shrunk Compose Material Card under the name the code calls.
package card

import android.graphics.Color
import app.dispatch.Composer
import app.dispatch.ComposerImpl
import border.Borders
import draw.ClipModifiers
import graphics.AreaShape
import layout.BoxLayout
import runtime.NodeUpdater
import shape.RoundedShapes
import ui.Alignments
import ui.Modifier
import ui.ModifierCompanion

object Cards {
    /**
     * A card: [content] in a box clipped to [shape], filled with [backgroundColor] and outlined by
     * [border]. Bits of [defaults]: 1 modifier, 2 shape (4% corners), 4 background color (white),
     * 8 border (none).
     */
    @JvmStatic
    fun card(
        modifier: Modifier?,
        shape: AreaShape?,
        backgroundColor: Long,
        border: Borders.Stroke?,
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1956755640)
        val resolvedModifier = if ((defaults and 1) != 0) ModifierCompanion.INSTANCE else modifier!!
        val resolvedShape = if ((defaults and 2) != 0) RoundedShapes.rounded(4) else shape!!
        val color = if ((defaults and 4) != 0) Color.pack(Color.WHITE) else backgroundColor
        val stroke = if ((defaults and 8) != 0) null else border
        val outlined =
            if (stroke != null) Borders.border(resolvedModifier, stroke.width, stroke.brush, resolvedShape)
            else resolvedModifier
        val cardModifier =
            ClipModifiers.clip(androidx.compose.foundation.a_2.b(outlined, color, resolvedShape), resolvedShape)
        // Like a surface, the card hands its minimum size on to its content.
        NodeUpdater.layout(composerImpl, BoxLayout.measurePolicy(Alignments.topStart, true), cardModifier, content)
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer, _ ->
                card(modifier, shape, backgroundColor, border, content, nextComposer, changed or 1, defaults)
            }
        }
    }
}
