package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models; their work runs in viewModelScope, which is cancelled when the
 * view model is cleared. [loadRunning] tells whether a load started with [startLoading] is
 * running.
 */
abstract class ScopedViewModel : ViewModel() {

    /** True from [startLoading] until [stopLoading]. */
    val loadRunning = MutableLiveData(false)

    /** The base state that derived states combine: whether a load runs. */
    val baseState: LiveData<Boolean>
        get() = loadRunning

    /** Marks the start of a load. */
    fun startLoading() {
        loadRunning.value = true
    }

    /** Marks the end of a load. */
    fun stopLoading() {
        loadRunning.value = false
    }
}
