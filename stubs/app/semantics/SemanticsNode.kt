// Stand-in for the shrunk Compose UI SemanticsNode under the name the code calls.
package app.semantics

import androidx.compose.ui.node.g0_2

/**
 * A node of the semantics tree: its properties ([config]), where it is laid out ([coordinator],
 * null while it is not placed) and its child nodes.
 */
class SemanticsNode(
    val config: Configuration,
    private val coordinator: g0_2?,
    private val children: List<SemanticsNode>,
) {
    /** The properties of a node, keyed by their [SemanticsKeys.Key]. */
    class Configuration(val props: Map<SemanticsKeys.Key<*>, Any?>)

    /** The coordinator to read the node's bounds from. */
    fun coordinator(): g0_2? = coordinator

    /**
     * The child nodes. This tree holds no replaced semantics and no fake nodes, so neither
     * [includeReplacedSemantics] nor [includeFakeNodes] adds any.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getChildren(includeReplacedSemantics: Boolean, includeFakeNodes: Boolean): List<SemanticsNode> = children
}
