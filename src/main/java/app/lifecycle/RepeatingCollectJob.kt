/*
 * Collects flow with a ScopedFlowCollector built from the given scope, the constant 4 and block.
 */
package app.lifecycle

import app.flow.ScopedFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class RepeatingCollectJob(private val flow: Flow<Int>, private val block: suspend CoroutineScope.() -> Unit) {
	suspend fun invoke(scope: CoroutineScope) {
		flow.collect(ScopedFlowCollector(scope, 4, block))
	}
}
