// Stand-in for kotlin-reflect's DFS.AbstractNodeHandler: hears each visited node, says whether the walk goes
// on, and gives the walk's result.
package traversal

abstract class VisitHandler {
    open fun onVisited(current: Any?) {}

    abstract fun shouldContinue(current: Any?): Boolean

    abstract fun result(): Any?
}
