package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** This mutable live data exposed read-only, so only its owner can set values. */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this
