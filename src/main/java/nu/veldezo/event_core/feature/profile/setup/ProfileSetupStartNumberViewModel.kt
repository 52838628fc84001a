package nu.veldezo.event_core.feature.profile.setup

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.handlers.MutableLiveEvent
import app.event.refresh.ProfileRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.shared.data.network.Status
import viewmodel.ScopedViewModel

/**
 * The start number page of the profile setup. The typed number is valid when it is not blank and,
 * where the event gives a start number pattern in the profile's event settings, matches it. [save]
 * links a valid number to the profile's event settings; [completed] fires once that succeeded.
 */
class ProfileSetupStartNumberViewModel(
    private val application: Application,
    val profileRepository: ProfileRepository,
) : ScopedViewModel() {

    private var startNumber: String = ""

    /** The event's start number pattern, read from the stored profile on the first check. */
    private var pattern: Regex? = null
    private var patternLoaded = false

    private val mutableIsValid = MutableLiveData(false)
    val isValid: LiveData<Boolean> = mutableIsValid

    private val mutableError = MutableLiveData<String?>(null)

    /** The message under the field, null while there is none. */
    val error: LiveData<String?> = mutableError

    /** True while the number is being saved. */
    val isLoading: LiveData<Boolean> = loadRunning

    private val invalidNumberEvent = MutableLiveEvent<Unit>(1)

    /** Fires once each time an invalid number is saved. */
    val invalidNumber: LiveData<Unit> = invalidNumberEvent

    private val completedEvent = MutableLiveEvent<Unit>(1)

    /** Fires once when the number was linked. */
    val completed: LiveData<Unit> = completedEvent

    private val scanEvent = MutableLiveEvent<Unit>(1)

    /** Fires once per request to scan the number from a start number's code. */
    val scanRequests: LiveData<Unit> = scanEvent

    /** The field's text changed: the message is cleared and the number checked again. */
    fun setStartNumber(value: String) {
        startNumber = value.trim()
        mutableError.value = null
        viewModelScope.launch {
            if (!patternLoaded) {
                val profile = profileRepository.getProfile()
                if (profile != null) {
                    pattern = profile.eventSettings?.startNumberPattern
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { Regex(it) }
                    patternLoaded = true
                }
            }
            mutableIsValid.value = isValidNumber(startNumber)
        }
    }

    private fun isValidNumber(number: String): Boolean =
        number.isNotEmpty() && (pattern?.matches(number) ?: true)

    fun scan() {
        scanEvent.value = Unit
    }

    /** Links the number; an invalid one shakes the field instead, a failed call shows its message. */
    fun save() {
        val number = startNumber
        if (!isValidNumber(number)) {
            mutableError.value = application.getString(R.string.profile_setup_start_number_invalid)
            invalidNumberEvent.value = Unit
            return
        }
        viewModelScope.launch {
            startLoading()
            val response = profileRepository.updateEventSettings(
                mapOf("event_settings" to mapOf("start_number" to number))
            )
            val profile = response.data
            if (response.status == Status.SUCCESS && profile != null) {
                profileRepository.updateProfile(profile, true)
                completedEvent.value = Unit
            } else {
                mutableError.value = response.error?.message
                    ?: application.getString(R.string.common_error_generic)
            }
            stopLoading()
        }
    }
}
