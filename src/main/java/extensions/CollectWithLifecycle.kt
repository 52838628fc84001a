package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Hands each value that this LiveData takes after the call to [onEach] while [owner] is at least
 * started; the value it already holds is not handed on (a page reacts to a save made after it opened).
 */
fun <T> LiveData<T>.collectWithLifecycle(owner: LifecycleOwner, onEach: (T) -> Unit) {
    var held = isInitialized
    observe(owner) { if (held) held = false else onEach(it) }
}
