// Stand-in for the shrunk Compose Material Icon under the name the code calls.
package androidx.compose.material

import android.graphics.drawable.Drawable
import app.dispatch.Composer
import app.dispatch.ComposerImpl
import runtime.NodeUpdater
import ui.Modifier
import ui.ModifierCompanion

/** Material's Icon; this object is the measure policy of its node, a leaf sized by its modifier. */
object E_2 {
    /** Paints [painter] tinted with the packed color [tint], or in its own colors when null. */
    data class IconPaint(val painter: Drawable, val tint: Long?) : Modifier.Element

    /**
     * Emits [painter] tinted with [tint]. Bits of [defaults] as in Material's Icon: 4 modifier,
     * 8 tint (the painter's own colors).
     */
    @JvmStatic
    fun a(painter: Drawable, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1142959010)
        val resolvedModifier = if ((defaults and 4) != 0) ModifierCompanion.INSTANCE else modifier!!
        val resolvedTint = if ((defaults and 8) != 0) null else tint
        NodeUpdater.layout(composerImpl, E_2, resolvedModifier then IconPaint(painter, resolvedTint), null)
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer, _ -> a(painter, modifier, tint, nextComposer, changed or 1, defaults) }
        }
    }
}
