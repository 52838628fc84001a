package app.lifecycle

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class LifecycleDispatchJob(private val lifecycle: Lifecycle, private val minState: Lifecycle.State, private val flow: Flow<Int>, private val block: suspend CoroutineScope.() -> Unit) {
	/**
	 * repeatOnLifecycle must be called on the main thread; Main.immediate avoids redispatching
	 * when already there.
	 */
	suspend fun run() = withContext(Dispatchers.Main.immediate) { RepeatOnLifecycleJob(lifecycle, minState, flow, block).invoke(this) }
}
