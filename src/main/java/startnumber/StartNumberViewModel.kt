package startnumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.handlers.MutableLiveEvent
import app.event.refresh.ProfileRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.network.Status
import viewmodel.ScopedViewModel

/**
 * The start number of the signed-in user's profile, edited in the profile settings: [startNumber]
 * is the typed number, which [updateStartNumber] links to the profile's event settings and
 * [removeStartNumber] takes off again; either closes the section once it succeeded.
 */
class StartNumberViewModel(val profileRepository: ProfileRepository) : ScopedViewModel() {

    /** The number linked to the profile now; null without one. */
    private val linkedNumber = MutableLiveData<String?>(null)

    private val typedNumber = MutableLiveData("")

    /** The typed number; setting it clears the message under the field. */
    var startNumber: String
        get() = typedNumber.value.orEmpty()
        set(value) {
            typedNumber.value = value.trim()
            mutableError.value = null
        }

    /** True while the number is being saved or removed. */
    val loading: LiveData<Boolean> = loadRunning

    private val exitEvent = MutableLiveEvent<Unit>(1)

    /** Fires once when a save or removal succeeded, so the section closes. */
    val exitSection: LiveData<Unit> = exitEvent

    private val mutableError = MutableLiveData<String?>(null)

    /** The message under the field: why the last save or removal failed; null while there is none. */
    val error: LiveData<String?> = mutableError

    /** Whether the profile has a number to remove. */
    val showRemoveButton: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(linkedNumber) { value = it != null }
    }

    /** Whether a removal can start: there is a number and nothing is being saved. */
    val enableRemoveButton: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = { value = linkedNumber.value != null && loadRunning.value != true }
        addSource(linkedNumber) { update() }
        addSource(loadRunning) { update() }
    }

    /** Whether a save can start: a number is typed, it is not the linked one and nothing is being saved. */
    val enableButton: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = {
            val typed = typedNumber.value.orEmpty()
            value = typed.isNotEmpty() && typed != linkedNumber.value && loadRunning.value != true
        }
        addSource(typedNumber) { update() }
        addSource(linkedNumber) { update() }
        addSource(loadRunning) { update() }
    }

    /** Follows the signed-in user's profile: its participant's start number is the linked one. */
    fun setProfile(profile: Profile?) {
        linkedNumber.value = profile?.participant?.startNumber?.takeIf { it.isNotEmpty() }
    }

    /** Links the typed number to the profile; nothing happens without one or while a save runs. */
    fun updateStartNumber() {
        val number = startNumber
        if (number.isEmpty() || loadRunning.value == true) return
        save(number)
    }

    /** Takes the linked number off the profile; nothing happens while a save runs. */
    fun removeStartNumber() {
        if (loadRunning.value == true) return
        save(null)
    }

    private fun save(number: String?) {
        viewModelScope.launch {
            startLoading()
            val response = profileRepository.updateEventSettings(
                mapOf("event_settings" to mapOf("start_number" to number))
            )
            stopLoading()
            if (response.status == Status.SUCCESS) {
                linkedNumber.value = number
                exitEvent.value = Unit
            } else {
                mutableError.value = response.error?.message
            }
        }
    }
}
