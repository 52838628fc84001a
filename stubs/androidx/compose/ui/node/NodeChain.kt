// Stand-in for Compose's NodeChain under the name the code reaches through a layout node: f is the
// head of the node's modifier chain.
package androidx.compose.ui.node

import nodes.ModifierNode

class NodeChain {
    @JvmField
    var f: ModifierNode = ModifierNode()
}
