// Stand-in for the Compose runtime ScopeUpdateScope under the name the code calls: the scope an
// ended restart group returns, whose block recomposes the group.
package app.dispatch

/** The scope of an ended restart group: [block] recomposes the group with the same arguments. */
open class ScopeUpdateScope {
    @JvmField
    var block: ((Composer, Int) -> Unit)? = null
}
