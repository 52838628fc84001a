// Stand-in for a shrunk Compose UI focus node under the name the code calls: a focus target d with
// the action b to run when focus leaves it (ActionDispatcher's kind 4 runs b while d is Inactive).
package androidx.compose.ui.focus

class a_2(
    /** The focus target watched. */
    @JvmField val d: R0.t_2,
    /** The action run when the target is inactive. */
    @JvmField val b: lc.a_2,
)
