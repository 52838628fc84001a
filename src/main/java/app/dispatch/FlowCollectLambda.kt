/*
 * Suspending lambda that collects the held flow into the held collector within the given scope.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineScope

class FlowCollectLambda(val flow: ScopedFlow, val collector: ScopedCollector) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(scope, collector)
    }
}
