package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/** Adds [items] after the list this holds (an empty one when it holds none) as a new list. */
fun <T> MutableLiveData<List<T>?>.appendItems(items: List<T>) {
    value = value.orEmpty() + items
}

/**
 * The latest values of this, [second] and [third] together, once each has a value, and again on
 * every change of any of them.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, C> LiveData<A>.combineWith(second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A, B, C>> {
    val sources = listOf(this, second, third)
    val seen = BooleanArray(3)
    val result = MediatorLiveData<Triple<A, B, C>>()
    sources.forEachIndexed { index, source ->
        result.addSource(source) {
            seen[index] = true
            if (seen.all { it }) {
                result.value = Triple(this.value as A, second.value as B, third.value as C)
            }
        }
    }
    return result
}
