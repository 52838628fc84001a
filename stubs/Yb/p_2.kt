// Stand-in for the shrunk name of kotlin.Unit (its one instance as the field a) under the name the
// code calls.
package Yb

class p_2 private constructor() {
    companion object {
        /** kotlin.Unit, as the shrunk code returns it from its callbacks. */
        @JvmField
        val a: kotlin.Unit = kotlin.Unit
    }
}
