package nu.veldezo.event_core.feature.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.p0_2
import app.di.handlers.MutableLiveEvent
import app.dispatch2.ProfileSetupBaseViewModel
import app.event.refresh.ProfileRepository
import event.state.EventState

/**
 * The privacy page of the profile setup: [getLink] hands out the selected event's privacy policy
 * address through [link], once per request; the page's buttons make the profile public or private
 * through the setup coroutines of [ProfileSetupBaseViewModel].
 */
class ProfileSetupPrivacyViewModel(handle: p0_2, profileRepository: ProfileRepository) :
    ProfileSetupBaseViewModel(handle, profileRepository) {

    /** The privacy the user chose for the profile; null while nothing was chosen. */
    val isPrivate = MutableLiveData<Boolean?>(null)

    private val linkEvent = MutableLiveEvent<String>(1)

    /** The privacy policy address of each request; nothing comes when the event has none. */
    val link: LiveData<String> = linkEvent

    fun getLink() {
        EventState.eventFlow.value?.privacyPolicyUrl?.let { linkEvent.value = it }
    }
}
