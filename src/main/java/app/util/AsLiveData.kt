package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** This mutable live data exposed read-only, so only its owner can set values. */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

/** A LiveData that is already read-only, as it is; it is active only while observed. */
fun <T> LiveData<T>.asLiveData(): LiveData<T> = this
