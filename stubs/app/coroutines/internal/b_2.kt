// Stand-in for the shrunk marker continuation of the Kotlin standard library (CompletedContinuation:
// what a finished continuation keeps in place of its intercepted form) under the name the code
// calls.
package app.coroutines.internal

import cc.d_2
import cc.i_2

class b_2 private constructor() : d_2<Any?> {

    override val context: i_2
        get() = error("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }

    override fun toString(): String = "This continuation is already complete"

    companion object {
        /** The one marker instance. */
        @JvmField
        val a: b_2 = b_2()
    }
}
