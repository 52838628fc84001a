// Stand-in for the shrunk empty coroutine context under the name the code calls.
package app.coroutines

typealias EmptyContext = kotlin.coroutines.EmptyCoroutineContext
