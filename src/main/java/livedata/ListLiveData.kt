package livedata

import androidx.lifecycle.MutableLiveData

/** Appends [items] to the list this LiveData holds, as a new list so observers are notified. */
fun <T> MutableLiveData<List<T>>.addAll(items: List<T>) {
    value = value.orEmpty() + items
}

/** Empties the list this LiveData holds. */
fun <T> MutableLiveData<List<T>>.clear() {
    value = emptyList()
}
