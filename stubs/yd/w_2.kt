// Stand-in for the shrunk SafeCollector of kotlinx-coroutines' flows under the name the code calls:
// the collector that checks each emission against the context of the collecting coroutine.
package yd

import kotlin.coroutines.CoroutineContext

class w_2(
    /** The context of the collecting coroutine (collectContext). */
    @JvmField val b: CoroutineContext,
)
