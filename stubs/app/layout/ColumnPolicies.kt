// Stand-in for the shrunk Compose foundation columnMeasurePolicy under the name the code calls.
package app.layout

import app.dispatch.ComposerImpl
import layout.ColumnLayout
import ui.Alignments

object ColumnPolicies {
    /** The measure policy of a column with [arrangement] and [alignment], remembered in [composer]. */
    @JvmStatic
    fun column(
        arrangement: layout.Arrangements.Spaced,
        alignment: Alignments.Horizontal,
        composer: ComposerImpl,
        changed: Int,
    ): ColumnLayout = ColumnLayout.measurePolicy(arrangement, alignment, composer, changed)
}
