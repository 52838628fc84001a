package nu.veldezo.event_core.feature.settings.pincode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di.handlers.MutableLiveEvent
import app.event.refresh.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import network.ApiResponse
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.network.Status
import viewmodel.ScopedViewModel

/**
 * The PIN of a private account, entered one digit at a time: a complete PIN makes the signed-in
 * user's account private under that PIN.
 */
class PinCodeViewModel(private val profileRepository: ProfileRepository) : ScopedViewModel() {

    private val mutableCode = MutableLiveData("")

    /** The digits entered so far. */
    val code: LiveData<String> = mutableCode

    /** The PIN that a submit saves: the entered digits once there are [PIN_LENGTH] of them. */
    val activePin: LiveData<String?> = mutableCode.map { if (it.length == PIN_LENGTH) it else null }

    private val mutableLoading = MutableLiveData(false)

    /** True while the PIN is being saved. */
    val isLoading: LiveData<Boolean> = mutableLoading

    private val mutableErrors = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** One value for each PIN the server refused (or that could not be sent). */
    val errors: Flow<Unit> = mutableErrors

    private val mutableSuccess = MutableLiveEvent<Unit>(1)

    /** One event once the PIN is saved. */
    val success: LiveData<Unit> = mutableSuccess

    /** The signed-in user's profile, as the screen last received it; null before and without one. */
    var profile: Profile? = null
        private set

    /** Follows the signed-in user's profile as the app loads it. */
    fun setProfile(response: ApiResponse<Profile>) {
        if (response.status == Status.SUCCESS) profile = response.data
    }

    /** Adds [digit] to the PIN, unless the PIN is complete. */
    fun addDigit(digit: String) {
        val current = mutableCode.value.orEmpty()
        if (current.length < PIN_LENGTH) mutableCode.value = current + digit
    }

    /** A tap on the key of [digit]; the same as [addDigit]. */
    fun enterDigit(digit: Int) = addDigit(digit.toString())

    /** Removes the last digit entered. */
    fun deleteCode() {
        mutableCode.value = mutableCode.value.orEmpty().dropLast(1)
    }

    /**
     * Saves the complete PIN and makes the account private; a refused PIN is cleared for a new
     * attempt. Without a complete PIN or while a save runs, nothing happens.
     */
    fun submitCode() {
        val pin = activePin.value ?: return
        if (mutableLoading.value == true) return
        viewModelScope.launch {
            mutableLoading.value = true
            val response = profileRepository.updateEventSettings(mapOf("is_private" to true, "pincode" to pin))
            mutableLoading.value = false
            if (response.status == Status.SUCCESS) {
                mutableSuccess.value = Unit
            } else {
                mutableCode.value = ""
                mutableErrors.tryEmit(Unit)
            }
        }
    }

    private companion object {
        /** The number of digits of a PIN. */
        const val PIN_LENGTH = 4
    }
}
