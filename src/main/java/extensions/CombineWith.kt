package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The latest values of this and [second] together, once both have one, and again on every change of either. */
@Suppress("UNCHECKED_CAST")
fun <A, B> LiveData<A>.combineWith(second: LiveData<B>): LiveData<Pair<A, B>> = MediatorLiveData<Pair<A, B>>().also { result ->
    val emit = { if (isInitialized && second.isInitialized) result.value = Pair(value as A, second.value as B) }
    result.addSource(this) { emit() }
    result.addSource(second) { emit() }
}
