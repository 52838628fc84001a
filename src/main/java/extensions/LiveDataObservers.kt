package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Calls [onEvent] with each event while [owner] is active; a one-shot LiveData (a
 * MutableLiveEvent) delivers each event once. Null values are not delivered.
 */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, onEvent: (T & Any) -> Unit) {
    observe(owner) { event -> if (event != null) onEvent(event) }
}

/** Calls [onValue] with each value that is not null while [owner] is active. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, onValue: (T & Any) -> Unit) {
    observe(owner) { value -> if (value != null) onValue(value) }
}

/** Calls [onValue] with each value that is not null while [owner] is active. */
fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, onValue: (T & Any) -> Unit) {
    observe(owner) { value -> if (value != null) onValue(value) }
}
