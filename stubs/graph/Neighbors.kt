// Stand-in for the shrunk internal of kotlin-reflect's graph search (the neighbours of a node, as a
// depth-first search walks them) under the name the code calls.
package graph

interface Neighbors {
    /** The nodes directly reachable from [o1]. */
    fun b(o1: Any?): Iterable<*>
}
