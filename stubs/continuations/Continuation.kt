// Stand-in for a shrunk layer of Kotlin's continuation interface (kotlin.coroutines.Continuation)
// under the name the code calls: the shrunk continuation cc.d_2.
package continuations

/** A continuation of the shrunk coroutine layer. */
interface Continuation : cc.d_2<Any?>
