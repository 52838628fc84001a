package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Hands each value of this LiveData to [onEach] while [owner] is at least started. */
fun <T> LiveData<T>.collectWithLifecycle(owner: LifecycleOwner, onEach: (T) -> Unit) = observe(owner) { onEach(it) }
