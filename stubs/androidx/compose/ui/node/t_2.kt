// Stand-in for the shrunk Compose UI NodeCoordinator under the name the code calls: its tail node
// (I), its measured size (c, width in the high 32 bits, height in the low) and its position in the
// root, which localToRoot (E) adds to a local offset.
package androidx.compose.ui.node

import nodes.ModifierNode

class t_2 {
    @JvmField
    val I: ModifierNode = ModifierNode()

    @JvmField
    var c: Long = 0L

    /** The offset of this coordinator's top left corner in the root, packed as an Offset. */
    @JvmField
    var positionInRoot: Long = 0L

    /** [local] (a packed Offset) in the root's coordinates. */
    fun E(local: Long): Long {
        val x = S0.c_2.e(positionInRoot) + S0.c_2.e(local)
        val y = S0.c_2.f(positionInRoot) + S0.c_2.f(local)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
