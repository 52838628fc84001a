// Stand-in for the shrunk Compose DepthSortedSet's tree set under the name the code calls: layout
// nodes ordered by [comparator].
package androidx.compose.ui.node

import java.util.TreeSet

class x0(comparator: Comparator<D_2>) : TreeSet<D_2>(comparator)
