// Stand-in for the shrunk Compose Modifier.Node under the name the code calls: the kind bits of the
// node, the kind bits of it and every node after it, and the next node of the chain.
package nodes

open class ModifierNode {
    @JvmField
    var kindSet: Int = 0

    @JvmField
    var aggregateChildKindSet: Int = 0

    @JvmField
    var child: ModifierNode? = null

    /** The node before this one in the chain, null for the head. */
    @JvmField
    var parent: ModifierNode? = null

    /** The layout node whose chain holds this node, null while the node is in none. */
    @JvmField
    var layoutNode: androidx.compose.ui.node.D_2? = null

    /** Whether the node is attached to a live layout node (Modifier.Node.isAttached). */
    @JvmField
    var m: Boolean = false

    // The shrunk Modifier.Node members under the names the focus code calls.

    /** The node itself (Modifier.Node.node). */
    val a: ModifierNode get() = this

    /** [kindSet] under its shrunk name. */
    var c: Int
        get() = kindSet
        set(value) { kindSet = value }

    /** [aggregateChildKindSet] under its shrunk name. */
    var d: Int
        get() = aggregateChildKindSet
        set(value) { aggregateChildKindSet = value }

    /** [child] under its shrunk name. */
    var f: ModifierNode?
        get() = child
        set(value) { child = value }
}
