package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** Runs [action] with each value of [flow] while [owner] is at least started. */
fun <T> observeWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit) {
    flow.asLiveData().observe(owner) { action(it) }
}
