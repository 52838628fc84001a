// Stand-in for the shrunk name of the coroutine context a Ktor call runs in.
package coroutines

typealias CallContext = kotlin.coroutines.CoroutineContext
