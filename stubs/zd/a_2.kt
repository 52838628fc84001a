// Stand-in for the shrunk symbols of kotlinx-coroutines' dispatched continuations under the name
// the code calls.
package zd

object a_2 {
    /** Marks the reusable continuation slot of a [e_2] while a resumption claims it. */
    @JvmField
    val c: Any = object {
        override fun toString(): String = "REUSABLE_CLAIMED"
    }
}
