package app.lifecycle

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class LifecycleDispatchJob(private val lifecycle: Lifecycle, private val minState: Lifecycle.State, private val flow: Flow<Int>, private val block: suspend CoroutineScope.() -> Unit) : suspend (CoroutineScope) -> Unit {

	// The collector of the five-argument form; null for the tick form.
	private var collector: State<Function3<Any?, Any?, Any?, Any?>>? = null

	/**
	 * The form a composable's effect takes: while [lifecycle] is at least [minState], every value
	 * of [flow] goes to the collector [collector] holds at that moment (a suspend
	 * CoroutineScope.(value) block). The continuation is not used.
	 */
	@Suppress("UNCHECKED_CAST")
	constructor(
		lifecycle: Lifecycle?,
		minState: Lifecycle.State?,
		flow: Flow<*>,
		collector: State<Function3<Any?, Any?, Any?, Any?>>,
		continuation: Continuation<*>?,
	) : this(requireNotNull(lifecycle), requireNotNull(minState), flow as Flow<Int>, {}) {
		this.collector = collector
	}

	/**
	 * repeatOnLifecycle must be called on the main thread; Main.immediate avoids redispatching
	 * when already there.
	 */
	suspend fun run() = withContext(Dispatchers.Main.immediate) { RepeatOnLifecycleJob(lifecycle, minState, flow, block).invoke(this) }

	override suspend fun invoke(scope: CoroutineScope) {
		val current = collector ?: return run()
		withContext(Dispatchers.Main.immediate) {
			lifecycle.repeatOnLifecycle(minState) {
				flow.collect { value ->
					@Suppress("UNCHECKED_CAST")
					(current.value as suspend CoroutineScope.(Any?) -> Unit).invoke(this, value)
				}
			}
		}
	}
}
