package setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.ScopedViewModel

/**
 * State of the GPS setup page: whether the device's location is on and whether fine location is
 * granted, as the page last read them; [locationReady] is true once both are.
 */
class ProfileSetupGpsViewModel : ScopedViewModel() {

    val locationEnabled = MutableLiveData<Boolean>()

    val locationPermissionGranted = MutableLiveData<Boolean>()

    /** Whether the user finished the page by its own button, with or without location. */
    private val stepFinished = MutableLiveData<Boolean>()

    /**
     * True when location is on and permitted, or when the page was finished by its button;
     * re-evaluated on every change of any of them.
     */
    val locationReady: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = { _: Boolean? ->
            value = (locationEnabled.value == true && locationPermissionGranted.value == true) ||
                stepFinished.value == true
        }
        addSource(locationEnabled, update)
        addSource(locationPermissionGranted, update)
        addSource(stepFinished, update)
    }

    /** Finishes the page with [value]: true lets the setup move on even without location. */
    fun finishStep(value: Boolean) {
        stepFinished.value = value
    }
}
