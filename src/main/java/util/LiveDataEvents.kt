package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import extensions.observeEvent as observeEachEvent

/**
 * Calls [onEvent] with each event while [owner] is active; a one-shot LiveData (a
 * MutableLiveEvent) delivers each event once. Null values are not delivered.
 */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, onEvent: (T & Any) -> Unit) =
    observeEachEvent(owner, onEvent)
