package delegates

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Calls [onValue] with each non-null value while [owner] is active. */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, onValue: (T & Any) -> Unit) {
    observe(owner) { value -> if (value != null) onValue(value) }
}

/**
 * Calls [onEvent] with each event while [owner] is active; a one-shot LiveData (a
 * MutableLiveEvent) delivers each event once.
 */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, onEvent: (T & Any) -> Unit) {
    observe(owner) { event -> if (event != null) onEvent(event) }
}
