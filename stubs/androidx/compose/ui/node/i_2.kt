// Stand-in for the shrunk Compose lambda that creates DepthSortedSet's map of original depths, under
// the name the code calls.
package androidx.compose.ui.node

object i_2 {
    @JvmField
    val c: () -> MutableMap<D_2, Int> = { HashMap() }
}
