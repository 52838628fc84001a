// Stand-in for the shrunk Compose foundation Row measure policy (rowMeasurePolicy) under the name
// the code calls.
package app.layout

import app.dispatch.ComposerImpl
import runtime.ComposerCompanion
import ui.Alignments

object RowPolicies {
    /** Measure policy of a row: children side by side by [arrangement], each placed by [alignment]. */
    data class RowLayout(val arrangement: layout.Arrangements.Spaced, val alignment: Alignments.Vertical)

    private val default = RowLayout(layout.Arrangements.start, Alignments.Vertical(-1f))

    /**
     * The shared default policy for a start-packed, top-aligned row; any other pair is remembered
     * in the composition until it changes.
     */
    @JvmStatic
    fun row(
        arrangement: layout.Arrangements.Spaced,
        alignment: Alignments.Vertical,
        composer: ComposerImpl,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ): RowLayout {
        composer.startReplaceGroup(-407840262)
        val policy: RowLayout
        if (arrangement == default.arrangement && alignment == default.alignment) {
            policy = default
        } else {
            val invalid = composer.changed(arrangement) or composer.changed(alignment)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === ComposerCompanion.EMPTY) {
                remembered = RowLayout(arrangement, alignment)
                composer.updateRememberedValue(remembered)
            }
            policy = remembered as RowLayout
        }
        composer.end(false)
        return policy
    }
}
