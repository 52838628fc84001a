// Stand-in for the modifier chain of a shrunk Compose layout node (Compose's NodeChain, here under a
// name of its own so as not to replace the library's class) as the code reaches it through a layout
// node: f is the head of the node's modifier chain.
package nodes

class ModifierChain {
    @JvmField
    var f: ModifierNode = ModifierNode()

    /** The layout node's outer coordinator (an androidx.compose.ui.node.t_2), null until placed. */
    @JvmField
    var c: Any? = null
}
