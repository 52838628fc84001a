// Stand-in for a shrunk kotlinx-coroutines flow internal under the name the code calls: a flow that
// is collected inside the caller's coroutine scope.
package app.dispatch

import kotlinx.coroutines.CoroutineScope

interface ScopedFlow {
    /** Collects every value into [collector], running in [scope]; returns when the flow ends. */
    suspend fun collect(scope: CoroutineScope, collector: ScopedCollector)
}

/** The collector that a [ScopedFlow] hands its values to. */
interface ScopedCollector
