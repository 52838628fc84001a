package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A LiveData that passes on a value of this one only after [timeoutMillis] without a newer value,
 * so a burst of changes gives one emission: the last. The wait runs in [scope].
 */
fun <T> LiveData<T>.debounce(scope: CoroutineScope, timeoutMillis: Long): LiveData<T> {
    val result = MediatorLiveData<T>()
    var pending: Job? = null
    result.addSource(this) { value ->
        pending?.cancel()
        pending = scope.launch {
            delay(timeoutMillis)
            result.value = value
        }
    }
    return result
}
