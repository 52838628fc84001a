// Stand-in for the shrunk Dispatchers of kotlinx-coroutines under the name the code calls: [a] is
// the published Dispatchers.IO, where blocking database and network work runs.
package app.coroutine2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object H_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.IO
}
