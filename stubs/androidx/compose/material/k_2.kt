// Stand-in for the shrunk Compose Material colors local (LocalColors) under the name the code
// calls.
package androidx.compose.material

import android.graphics.Color
import app.dispatch.Composer
import app.dispatch.ComposerImpl
import runtime.LocalKey

object k_2 {
    /** The theme's colors; where the host provides none, Material's light colors. */
    @JvmField
    val a = LocalKey { i_2(Color.pack(Color.WHITE), Color.pack(Color.BLACK), Color.pack(Color.WHITE)) }

    /**
     * The color of content on [background] (Material's contentColorFor): its counterpart among the
     * theme's colors, or else the content color of the surface around it.
     */
    @JvmStatic
    fun b(background: Long, composer: Composer): Long {
        val composerImpl = composer as ComposerImpl
        val colors = composerImpl.consume(a) as i_2
        return colors.contentColorFor(background) ?: (composerImpl.consume(n_2.a) as T0.v_2).a
    }

    /** Material's light palette (lightColors), the base of the app's light palette. */
    @JvmStatic
    fun c(): app.theme.Colors = app.theme.Colors.light()
}
