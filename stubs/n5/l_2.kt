// Stand-in for the shrunk Compose Material Card under the name the code calls: a surface 1 dp
// above its background.
package n5

import app.dispatch.Composer
import app.dispatch.ComposerImpl
import app.util4.DateTimeConverter

object l_2 {
    /**
     * A card: [content] on a surface of [shape], filled with [backgroundColor] and outlined by
     * [border], with the content color that goes with the fill. Bits of [defaults] as in Material's
     * Card: 1 modifier (none), 2 shape (corners rounded by 4), 4 background color (the theme's),
     * 16 border (none); 8 and 32 stand for the content color and the elevation, which this card
     * always takes at their defaults (derived from the fill, and 1 dp).
     */
    @JvmStatic
    fun a(
        modifier: N0.m_2?,
        shape: T0.X_2?,
        backgroundColor: Long,
        border: k0.w_2?,
        content: I0.b_2,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1956755640)
        val resolvedModifier = if ((defaults and 1) != 0) N0.j_2.a else modifier!!
        val resolvedShape = if ((defaults and 2) != 0) s0.e_2.a(4) else shape!!
        val resolvedBorder = if ((defaults and 16) != 0) null else border
        // The surface takes the theme's fill when the card does, and always the matching content color.
        val surfaceDefaults = 8 or (if ((defaults and 4) != 0) 4 else 0)
        DateTimeConverter.surface(
            resolvedModifier, resolvedShape, backgroundColor, 0L, resolvedBorder, 1f, content,
            composerImpl, 0, surfaceDefaults
        )
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer, _ ->
                a(modifier, shape, backgroundColor, border, content, nextComposer, changed or 1, defaults)
            }
        }
    }
}
