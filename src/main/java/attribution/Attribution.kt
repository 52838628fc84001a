package attribution

import app.dispatch.Composer
import app.dispatch.ComposerImpl
import ui.Modifier

/**
 * The line crediting the source of the weather data.
 */
object Attribution {

    /**
     * A clickable "Data attribution" text; a click calls [onClick], which opens the source's page.
     * The clickable modifier is built here, so no flag of [changed] carries over to the text.
     */
    fun attributionRow(modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceGroup(-1512472170)
        val textModifier = androidx.compose.foundation.a_2.e(modifier, onClick)
        // Every parameter after the modifier keeps its default (mask bits 2 to 15).
        androidx.compose.material.g0_2.b(
            "Data attribution", textModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.consume(androidx.compose.material.i0_2.b) as androidx.compose.material.h0_2).a,
            composerImpl, 0, 0, 65532
        )
        composerImpl.end(false)
    }
}
