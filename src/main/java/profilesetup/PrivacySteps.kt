package profilesetup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.handlers.MutableLiveEvent
import app.dispatch2.ProfileSetupViewModel
import java.util.WeakHashMap
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment

/** The setup's shared view model, as the privacy page's callbacks read it: created on first use. */
val ProfileSetupPrivacyFragment.viewModel: Lazy<ProfileSetupViewModel>
    get() = lazy { profileViewModel }

/** The privacy the user chose on the page; null while nothing was chosen. */
val ProfileSetupPrivacyFragment.isPrivate: LiveData<Boolean?>
    get() = privacyViewModel.isPrivate

/**
 * Stores the privacy the user chose (nothing is sent while it is null) and moves the setup on to
 * its next page.
 */
fun ProfileSetupViewModel.updatePrivacy(isPrivate: Boolean?) {
    if (isPrivate != null) {
        viewModelScope.launch {
            profileRepository.updateEventSettings(mapOf("is_private" to isPrivate))
        }
    }
    goNext()
}

private val privacyEventsOf = WeakHashMap<ProfileSetupViewModel, MutableLiveData<Unit>>()

/** Fires once each time the setup asks for the pin code that guards a private profile. */
val ProfileSetupViewModel.privacyEvents: MutableLiveData<Unit>
    get() = synchronized(privacyEventsOf) { privacyEventsOf.getOrPut(this) { MutableLiveEvent<Unit>(1) } }
