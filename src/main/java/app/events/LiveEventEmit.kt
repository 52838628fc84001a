package app.events

import app.di.handlers.MutableLiveEvent

/** Delivers the event's current value once more to its observers. */
fun <T> MutableLiveEvent<T>.emit() {
    value = value
}
