package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Calls [onEvent] with each event of [source] while [owner] is active; a one-shot LiveData
 * delivers each event once. Null values are not delivered.
 */
fun <T> observeEvent(source: LiveData<T>, owner: LifecycleOwner, onEvent: (T & Any) -> Unit) {
    source.observeEvent(owner, onEvent)
}

/**
 * Collects [flow] while [owner] is at least started, calling [onValue] with each value; the
 * collection stops when the owner stops and starts again when it is started again.
 */
fun <T> observeFlow(flow: Flow<T>, owner: LifecycleOwner, onValue: (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { onValue(it) }
        }
    }
}
