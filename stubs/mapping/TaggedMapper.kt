// Stand-in for a shrunk mapping lambda whose kind selects what it maps, under the name the code calls.
package mapping

import blur.BlurState
import blur.RegionRenderState

/**
 * Kind 2 maps a blur area to its render state: the state in [previous] kept for that same area, so
 * its node and dirty flags carry over, or a new state for an area seen for the first time.
 */
class TaggedMapper(private val previous: List<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        when (kind) {
            2 -> {
                val region = item as BlurState.Region
                for (state in previous) {
                    if ((state as RegionRenderState).region === region) {
                        return state
                    }
                }
                return RegionRenderState(region)
            }
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
