package util

import androidx.lifecycle.MutableLiveData

/**
 * Fires a value-less event. Must be called on the main thread.
 */
fun MutableLiveData<Unit>.call() {
    value = Unit
}
