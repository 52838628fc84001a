// Stand-in for the shrunk Compose foundation Column measure policy under the name the code calls.
package layout

import app.dispatch.ComposerImpl
import runtime.ComposerCompanion
import ui.Alignments

/** Measure policy of a column: children stacked by [arrangement], each placed by [alignment]. */
data class ColumnLayout(val arrangement: Arrangements.Spaced, val alignment: Alignments.Horizontal) {
    companion object {
        private val default = ColumnLayout(Arrangements.top, Alignments.start)

        /**
         * The shared default policy for a top-packed, start-aligned column; any other pair is
         * remembered in the composition until it changes.
         */
        @JvmStatic
        fun measurePolicy(
            arrangement: Arrangements.Spaced,
            alignment: Alignments.Horizontal,
            composer: ComposerImpl,
            changed: Int,
        ): ColumnLayout {
            composer.startReplaceGroup(-837807694)
            val policy: ColumnLayout
            if (arrangement == Arrangements.top && alignment == Alignments.start) {
                policy = default
            } else {
                val invalid = composer.changed(arrangement) or composer.changed(alignment)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === ComposerCompanion.EMPTY) {
                    remembered = ColumnLayout(arrangement, alignment)
                    composer.updateRememberedValue(remembered)
                }
                policy = remembered as ColumnLayout
            }
            composer.end(false)
            return policy
        }
    }
}
