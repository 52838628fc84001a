// Stand-in for the shrunk CoroutineScope of kotlinx-coroutines under the name the code calls: a
// scope over the published CoroutineScope it wraps.
package v2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** The coroutine scope [scope], under the shrunk name; its coroutines run in [scope]'s context. */
class a_2(scope: CoroutineScope) : CoroutineScope {
    override val coroutineContext: CoroutineContext = scope.coroutineContext
}
