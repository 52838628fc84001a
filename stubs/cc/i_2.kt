// Stand-in for the shrunk coroutine context interface of the Kotlin coroutines core under the name
// the code calls. It is a real kotlin.coroutines.CoroutineContext.
package cc

import kotlin.coroutines.CoroutineContext

/** A coroutine context whose element lookup goes by the shrunk name [o]. */
interface i_2 : CoroutineContext {
    /** The element of this context under [key], or null when the context has none. */
    fun <E : CoroutineContext.Element> o(key: CoroutineContext.Key<E>): E? = get(key)
}
