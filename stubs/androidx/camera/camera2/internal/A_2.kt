// Stand-in for the shrunk CoroutineLiveData of AndroidX lifecycle-livedata (what Flow.asLiveData
// returns) under the name the code calls.
package androidx.camera.camera2.internal

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/**
 * Holds the latest value of [flow]: the flow is collected while this LiveData has active observers
 * (Flow.asLiveData does the collecting).
 */
class A_2<T>(flow: Flow<T>) : MediatorLiveData<T>() {
    init {
        addSource(flow.asLiveData()) { value = it }
    }
}
