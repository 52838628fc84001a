// Stand-in for the shrunk Compose UI traversable-node helpers (TraversableNodeKt) under the name
// the code calls.
package androidx.compose.ui.node

object f_2 {
    /** A node of the modifier-node tree that others of its kind can find by [traverseKey]. */
    interface TraversableNode {
        /** Nodes with an equal key are of one kind. */
        val traverseKey: Any

        /** The node above this one in the tree, or null at the root. */
        val parentNode: TraversableNode?
    }

    /** The nearest node above [node] of its kind (findNearestAncestor), or null. */
    @JvmStatic
    fun k(node: TraversableNode): TraversableNode? {
        var ancestor = node.parentNode
        while (ancestor != null) {
            if (ancestor.traverseKey == node.traverseKey) return ancestor
            ancestor = ancestor.parentNode
        }
        return null
    }

    /**
     * The coordinates a node of kind bit [kind] is placed at (requireCoordinator); a node here
     * stands for its own coordinator.
     */
    @JvmStatic
    fun t(node: nodes.ModifierNode, kind: Int): Any = node

    /** The layout node whose chain holds [node] (requireLayoutNode); it must be attached. */
    @JvmStatic
    fun v(node: Any): D_2 = checkNotNull((node as nodes.ModifierNode).layoutNode) { "The node is not attached" }

    /** Pops the last node of [stack] (the pending branches of a traversal); null when none is left. */
    @JvmStatic
    fun f(stack: vectors.NodeVector?): nodes.ModifierNode? =
        if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1) as nodes.ModifierNode

    /**
     * Pushes onto [stack] the chain head of each layout child of [node]'s layout node, the last
     * child first so that popping visits them in order (addLayoutNodeChildren).
     */
    @JvmStatic
    fun b(stack: vectors.NodeVector, node: nodes.ModifierNode) {
        val children = node.layoutNode?.w() ?: return
        for (index in children.size - 1 downTo 0) {
            stack.add((children.content[index] as D_2).x.f)
        }
    }
}
