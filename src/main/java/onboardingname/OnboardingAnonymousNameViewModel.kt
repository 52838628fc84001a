package onboardingname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.preferences.AppPreferences
import nu.veldezo.event_core.R

/**
 * The name an anonymous user goes by, kept on the device as it is typed; a blank name is not kept
 * and shows an error. Skipping leaves the page.
 */
class OnboardingAnonymousNameViewModel : ViewModel() {
    private val _name = MutableLiveData(AppPreferences.getAnonymousName())
    val name: LiveData<String?> = _name

    private val _nameError = MutableLiveData<Int?>()
    /** The string resource of the name's error. */
    val nameError: LiveData<Int?> = _nameError

    private val _isSuccess = MutableLiveData(false)
    val isSuccess: LiveData<Boolean> = _isSuccess

    fun setName(name: String) {
        _name.value = name
        if (name.isBlank()) {
            _nameError.value = R.string.onboarding_name_empty
        } else {
            _nameError.value = null
            AppPreferences.saveAnonymousName(name.trim())
        }
    }

    fun skip() {
        _isSuccess.value = true
    }
}
