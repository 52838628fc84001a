// Stand-in for the key of Room's transaction element in a coroutine context, under the name the
// code calls; it is the same key as J2.D_2.a.
package storage

import kotlin.coroutines.CoroutineContext

class TransactionElementKey private constructor() {
    companion object {
        @JvmField
        val KEY: CoroutineContext.Key<CoroutineContext.Element> = J2.D_2.a
    }
}
