// Stand-in for the shrunk ScopeCoroutine of kotlinx-coroutines under the name the code calls: the
// job of a scoping builder (coroutineScope, withContext), which the flow invariant check looks
// through to the job that started it.
package zd

import kotlinx.coroutines.Job

interface o : Job
