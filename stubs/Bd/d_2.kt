// Stand-in for the shrunk coroutine dispatcher for blocking I/O (the IO dispatcher) under the name
// the code calls; the work runs on kotlinx-coroutines' own IO pool.
package Bd

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.lang.Runnable

class d_2 private constructor() : CoroutineDispatcher() {

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        Dispatchers.IO.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        Dispatchers.IO.dispatch(context, block)
    }

    override fun toString(): String = "Dispatchers.IO"

    companion object {
        /** The one IO dispatcher. */
        @JvmField
        val c: d_2 = d_2()
    }
}
