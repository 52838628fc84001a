/*
 * Runs a suspend block through repeatOnLifecycle, so it starts each time the LifecycleOwner
 * reaches at least minState and is cancelled when the owner drops below that state. Calling the
 * object as a function and calling run do the same work, and the scope passed in is ignored.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class LifecycleRepeatBlockJob(private val lifecycle: LifecycleOwner, private val minState: Lifecycle.State, private val block: suspend CoroutineScope.() -> Unit) : suspend (CoroutineScope) -> Unit {

	/** The form a launch takes: [block] is a suspend CoroutineScope block; the continuation is not used. */
	@Suppress("UNCHECKED_CAST")
	constructor(lifecycle: LifecycleOwner, minState: Lifecycle.State, block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>?) :
		this(lifecycle, minState, block as suspend CoroutineScope.() -> Unit)

	suspend fun run() {
		lifecycle.repeatOnLifecycle(minState, block)
	}

	override suspend fun invoke(scope: CoroutineScope) = run()
}
