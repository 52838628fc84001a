package app.util

import androidx.lifecycle.LiveData

/** This live data exposed read-only, so that only its owner can set values. */
fun <T> LiveData<T>.asLiveData(): LiveData<T> = this
