// Stand-in for the key of Room's transaction element in a coroutine context: a coroutine that
// carries an element under this key is running inside a database transaction.
package J2

import kotlin.coroutines.CoroutineContext

object D_2 {
    @JvmField
    val a: CoroutineContext.Key<CoroutineContext.Element> = object : CoroutineContext.Key<CoroutineContext.Element> {}
}
