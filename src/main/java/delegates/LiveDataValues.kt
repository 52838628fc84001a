package delegates

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Calls [onValue] with each value that is not null while [owner] is active. */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, onValue: (T & Any) -> Unit) {
    observe(owner) { value -> if (value != null) onValue(value) }
}
