// Stand-in for the shrunk Compose foundation Box measure policy under the name the code calls.
package layout

import ui.Alignments

/**
 * Measure policy of a box: children are stacked and placed by [alignment]; with
 * [propagateMinConstraints] they get the box's minimum size too.
 */
data class BoxLayout(val alignment: Alignments.Bias, val propagateMinConstraints: Boolean) {
    companion object {
        private val cache = HashMap<BoxLayout, BoxLayout>()

        /** The policy for [alignment]; equal requests share one instance. */
        @JvmStatic
        fun measurePolicy(alignment: Alignments.Bias, propagateMinConstraints: Boolean): BoxLayout {
            val policy = BoxLayout(alignment, propagateMinConstraints)
            synchronized(cache) {
                return cache.getOrPut(policy) { policy }
            }
        }
    }
}
