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

    /** True when location is on and permitted; re-evaluated on every change of either. */
    val locationReady: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = { _: Boolean? ->
            value = locationEnabled.value == true && locationPermissionGranted.value == true
        }
        addSource(locationEnabled, update)
        addSource(locationPermissionGranted, update)
    }
}
