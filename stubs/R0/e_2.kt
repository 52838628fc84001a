// Stand-in for the shrunk Compose UI FocusInvalidationManager under the name the code calls: the
// nodes whose focus needs recomputing, by kind, and the callback that invalidates the owner's
// focus state once they are processed (the processing is ActionDispatcher's kind 3).
package R0

class e_2(
    /** Invalidates the owner's focus state (invalidateOwnerFocusState). */
    @JvmField val b: lc.a_2,
) {
    /** Focus targets whose state is to be recomputed. */
    @JvmField
    val c = FocusNodeSet()

    /** Focus event nodes to be told their state. */
    @JvmField
    val d = FocusNodeSet()

    /** Focus properties nodes whose targets are to be recomputed. */
    @JvmField
    val e = FocusNodeSet()

    /** Targets whose event nodes wait on their recomputed state. */
    @JvmField
    val f = FocusNodeSet()
}
