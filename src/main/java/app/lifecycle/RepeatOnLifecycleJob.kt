/*
 * Each time the lifecycle reaches minState, collects flow through a RepeatingCollectJob, and that
 * collection is cancelled when the lifecycle falls below minState.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class RepeatOnLifecycleJob(private val lifecycle: Lifecycle, private val minState: Lifecycle.State, private val flow: Flow<Int>, private val block: suspend CoroutineScope.() -> Unit) {
	suspend fun invoke(scope: CoroutineScope) {
		lifecycle.repeatOnLifecycle(minState) { RepeatingCollectJob(flow, block).invoke(this) }
	}
}
