// Stand-in for the shrunk Compose runtime helpers (Updater.set and CompositionLocalProvider) under
// the name the code calls.
package A0

import app.dispatch.Composer
import app.dispatch.ComposerImpl
import runtime.NodeUpdater

object d_2 {
    /**
     * Sets [value] on the current node through [setter] when the node is new or the value differs
     * from the one set last time.
     */
    @JvmStatic
    fun <N, V> R(composer: ComposerImpl, value: V, setter: (N, V) -> Unit) {
        NodeUpdater.set(composer, value, setter)
    }

    /**
     * Composes [content] with [values] provided: a local read inside it sees the value provided
     * under it here in place of the one from further out.
     */
    @JvmStatic
    fun b(values: Array<out w0?>, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1390796515)
        composerImpl.startProviders(values)
        // The content's own flags sit above the three bits of the values slot.
        content(composerImpl, (changed shr 3) and 14)
        composerImpl.endProviders()
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer, _ -> b(values, content, nextComposer, changed or 1) }
        }
    }

    /**
     * The change flags a restarted composable passes on (updateChangedFlags): each parameter's
     * "changed" bit pair keeps its static bit, and an uncertain "different" becomes "same".
     */
    @JvmStatic
    fun U(flags: Int): Int {
        val lowBitMask = 0x24924924 ushr 1
        val highBitMask = lowBitMask shl 1
        val lowBits = flags and lowBitMask
        val highBits = flags and highBitMask
        return (flags and (lowBitMask or highBitMask).inv()) or
            (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }
}
