package events

import androidx.lifecycle.LiveData
import app.di.handlers.MutableLiveEvent

/**
 * Each value that [source] takes, delivered once to the observers active at that moment. The
 * source is observed for as long as it lives, so it must belong to the same owner (a view model)
 * as the returned live data.
 */
fun <T> singleEvent(source: LiveData<T>): LiveData<T> {
    val events = MutableLiveEvent<T>(1)
    source.observeForever { events.value = it }
    return events
}
