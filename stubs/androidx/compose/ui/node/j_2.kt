// Stand-in for the shrunk Compose UI node companion (ComposeUiNode.Companion) under the name the
// code calls: the factory of a layout node and the setters the composer applies to it.
package androidx.compose.ui.node

import ui.Modifier

object j_2 {
    /**
     * A layout node as the composer builds it: how it measures its children, the composition
     * locals and compound key hash of the place it was emitted at, and its modifier chain. Its
     * children are kept by the applier that receives the nodes.
     */
    class Node {
        var measurePolicy: Any? = null
        var compositionLocals: Map<Any, Any?> = emptyMap()
        var compoundKeyHash = 0
        var modifier: Modifier = ui.ModifierCompanion.INSTANCE
    }

    /** Creates a node (Constructor). */
    @JvmField
    val b: () -> Node = { Node() }

    /** Sets the measure policy (SetMeasurePolicy). */
    @JvmField
    val g: (Node, Any) -> Unit = { node, policy -> node.measurePolicy = policy }

    /** Sets the composition locals (SetResolvedCompositionLocals). */
    @JvmField
    val f: (Node, Map<Any, Any?>) -> Unit = { node, locals -> node.compositionLocals = locals }

    /** Sets the compound key hash (SetCompositeKeyHash). */
    @JvmField
    val j: (Node, Int) -> Unit = { node, hash -> node.compoundKeyHash = hash }

    /** Sets the materialized modifier chain (SetModifier). */
    @JvmField
    val d: (Node, Modifier) -> Unit = { node, modifier -> node.modifier = modifier }
}
