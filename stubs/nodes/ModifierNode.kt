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
}
