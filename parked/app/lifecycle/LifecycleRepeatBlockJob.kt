package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class LifecycleRepeatBlockJob(private val lifecycle: LifecycleOwner, private val minState: Lifecycle.State, private val block: suspend CoroutineScope.() -> Unit) {
	suspend fun run() {
		// Suspends until the lifecycle is destroyed; block restarts on each return to minState.
		lifecycle.repeatOnLifecycle(minState, block)
	}
}
