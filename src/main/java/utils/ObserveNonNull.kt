package utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes [liveData] for [owner]'s lifecycle, handing [observer] only the values that are not null. */
fun <T> observeNonNull(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T & Any>) {
    liveData.observe(owner) { value -> if (value != null) observer.onChanged(value) }
}
