package delegates

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Calls [onEvent] with each event while [owner] is active; a one-shot LiveData (a
 * MutableLiveEvent) delivers each event once.
 */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, onEvent: (T & Any) -> Unit) {
    observe(owner) { event -> if (event != null) onEvent(event) }
}
