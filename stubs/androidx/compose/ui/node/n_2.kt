// Stand-in for the shrunk Compose DelegatingNode under the name the code calls: o is the first node
// it delegates to, the others follow through child.
package androidx.compose.ui.node

import nodes.ModifierNode

open class n_2 : ModifierNode() {
    @JvmField
    var o: ModifierNode? = null
}
