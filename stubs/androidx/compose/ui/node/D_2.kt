// Stand-in for the shrunk Compose LayoutNode under the name the code calls: its layout delegate y,
// modifier chain x, deactivated flag F, pending on-positioned dispatch E, depth in the tree, and
// children.
package androidx.compose.ui.node

import nodes.ModifierChain
import vectors.NodeVector

class D_2 {
    @JvmField
    val y: N_2 = N_2()

    @JvmField
    val x: ModifierChain = ModifierChain()

    @JvmField
    var F: Boolean = false

    @JvmField
    var E: Boolean = false

    /** Depth in the layout tree, 0 for the root; what the depth-sorted sets order by. */
    @JvmField
    var depth: Int = 0

    /** The owner this node is attached to, null while detached. */
    @JvmField
    var owner: Any? = null

    /** Whether the node has been placed by its parent. */
    @JvmField
    var placed: Boolean = false

    private val children = NodeVector(arrayOfNulls<D_2>(16))

    /** Whether the node is placed. */
    fun F(): Boolean = placed

    /** Whether the node is attached to an owner. */
    fun E(): Boolean = owner != null

    /** The children, in order. */
    fun w(): NodeVector = children
}
