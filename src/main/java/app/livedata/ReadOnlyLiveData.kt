package app.livedata

import androidx.lifecycle.LiveData

/** This live data as read-only [LiveData], for a view model to expose its mutable state. */
fun <T> LiveData<T>.toLiveData(): LiveData<T> = this
