package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** [source]'s values, each passed on once [millis] have gone by without a newer one, in [scope]. */
fun <T> debounce(source: LiveData<T>, scope: CoroutineScope, millis: Long): LiveData<T> = MediatorLiveData<T>().also { result ->
    var pending: Job? = null
    result.addSource(source) { value ->
        pending?.cancel()
        pending = scope.launch {
            delay(millis)
            result.value = value
        }
    }
}
