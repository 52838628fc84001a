// Stand-in for the shrunk Compose UI nested-scroll node (NestedScrollNode) under the name the code
// calls: a node of a nested-scroll chain that flings are offered to.
package scroll

import unit.PackedVelocity

/**
 * Velocities are packed as [PackedVelocity] packs them. The nearest nested-scroll node above one
 * is its parent in the chain (found by the traversal key all such nodes share).
 */
interface ScrollParentNode : androidx.compose.ui.node.f_2.TraversableNode {
    /** Whether the node sits in a layout, so it has ancestors to reach. */
    val attached: Boolean

    /**
     * Offers what is left of a fling after the child used [consumed], with [available] still to
     * use, to this node and its ancestors; returns what they used.
     */
    suspend fun dispatchPair(consumed: Long, available: Long): PackedVelocity

    /** Offers a fling of [available] to this node and its ancestors before the child; returns what they used. */
    suspend fun dispatchSingle(available: Long): PackedVelocity
}
