// Stand-in for the shrunk key holder of the continuation interceptor in the Kotlin coroutines core
// under the name the code calls. The key is the standard library's own, so lookups find the
// interceptor that kotlinx-coroutines puts into a context.
package cc

import kotlin.coroutines.ContinuationInterceptor

object e_2 {
    /** The context key of the continuation interceptor. */
    @JvmField
    val a: ContinuationInterceptor.Key = ContinuationInterceptor.Key
}
