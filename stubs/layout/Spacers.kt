// Stand-in for the shrunk Compose foundation Spacer under the name the code calls.
package layout

import app.dispatch.ComposerImpl
import runtime.NodeUpdater
import ui.Modifier

/** The spacer: an empty layout sized by its modifier alone; this object is its measure policy. */
object Spacers {
    /** Emits a spacer with [modifier]. */
    @JvmStatic
    fun spacer(composer: ComposerImpl, modifier: Modifier) {
        NodeUpdater.layout(composer, Spacers, modifier, null)
    }
}
