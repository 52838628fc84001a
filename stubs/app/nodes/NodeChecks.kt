// Stand-in for the shrunk Compose UI semantics helpers (SemanticsNode.isVisible) under the name the
// code calls.
package app.nodes

import app.semantics.SemanticsNode

object NodeChecks {
    /** Whether [node] may show: it is not drawn fully transparent (a node not placed counts as shown). */
    @JvmStatic
    fun isVisible(node: SemanticsNode): Boolean = node.coordinator()?.isTransparent() != true
}
