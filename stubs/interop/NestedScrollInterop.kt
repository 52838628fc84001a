// Stand-in for the shrunk Compose UI nested-scroll interop connection under the name the code
// calls: the connection a nested-scroll modifier is given for the host View. The stand-in's
// layouts do not scroll, so no delta is ever passed through it.
package interop

import android.view.View
import app.dispatch.ComposerImpl
import runtime.ComposerCompanion

/** The nested-scroll connection of the host [view]. */
class NestedScrollInterop(view: View) {

    companion object {
        /** The connection for the host View (provided under View's class), kept while it stays. */
        @JvmStatic
        fun rememberConnection(composer: ComposerImpl): NestedScrollInterop {
            val view = composer.consume(View::class.java) as View
            composer.startReplaceGroup(1157296644)
            val invalid = composer.changed(view)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === ComposerCompanion.EMPTY) {
                remembered = NestedScrollInterop(view)
                composer.updateRememberedValue(remembered)
            }
            composer.end(false)
            return remembered as NestedScrollInterop
        }
    }
}
