// Stand-in for the Kotlin standard library's shrunk CombinedContext under the name the code calls:
// the context of [left] with [element] added. The standard library does the work.
package cc

import kotlin.coroutines.CoroutineContext

class c_2(element: CoroutineContext.Element, left: CoroutineContext) : CoroutineContext by (left + element)
