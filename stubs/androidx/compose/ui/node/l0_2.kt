// Stand-in for the shrunk Compose depth comparator of DepthSortedSet under the name the code calls:
// shallower nodes first, nodes of equal depth by identity hash.
package androidx.compose.ui.node

class l0_2(private val kind: Int) : Comparator<D_2> {
    override fun compare(a: D_2, b: D_2): Int {
        val byDepth = a.depth.compareTo(b.depth)
        if (byDepth != 0) return byDepth
        return System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}
