package nu.veldezo.event_core.feature.profile.setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The profile setup flow, shared by the steps of its navigation graph: the index of the step
 * shown, which a step's continue button advances.
 */
class ProfileSetupViewModel : ViewModel() {

    /** The step shown, from 0. */
    val pageIndex = MutableLiveData(0)

    /** Moves the flow on to the next step. */
    fun next() {
        pageIndex.value = (pageIndex.value ?: 0) + 1
    }
}
