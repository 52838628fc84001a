// Stand-in for the key of Room's transaction element in a coroutine context, under the name the
// code calls; it is the same key as J2.D_2.a.
package room

import kotlin.coroutines.CoroutineContext

class TransactionKey private constructor() {
    companion object {
        @JvmField
        val INSTANCE: CoroutineContext.Key<CoroutineContext.Element> = J2.D_2.a
    }
}
