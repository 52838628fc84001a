package profile

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.coroutine2.CoroutineLauncher
import app.event.refresh.ParticipantRepository
import app.event.refresh.ProfileRepository
import app.profile.OnboardingFinished
import app.profile.OnboardingNoPart
import event.state.EventState
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.ProfileDetailsList
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

/**
 * The profile state that the screens of one activity share: the race the user picked
 * ([selectedRaceId]) and the participants the user follows ([favoriteParticipants]); and the
 * state of the profile tab: the stored profile's details, the onboarding step that comes next or
 * that onboarding is finished, and the screens and activities the tab opens.
 */
class ProfileViewModel(
    participantRepository: ParticipantRepository,
    val profileRepository: ProfileRepository,
) : ViewModel() {

    private val raceId = MutableLiveData<Int>()

    /** The id of the race the user picked last; no value while no race was picked. */
    val selectedRaceId: LiveData<Int> = raceId

    /** The participants the user follows, as stored. */
    val favoriteParticipants: LiveData<List<Participant>> = participantRepository.observeFollowedParticipants()

    val mutableLoading = MutableLiveData(false)

    /** True while the profile is being checked with the server. */
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableRefreshing = MutableLiveData(false)

    /** True while a check asked for by pull-to-refresh runs. */
    val refreshing: LiveData<Boolean> = mutableRefreshing

    private val mutableNextPart = MutableLiveData<CharSequence>()

    /** The onboarding step the user has to go through next, as the tab shows it. */
    val nextPart: LiveData<CharSequence> = mutableNextPart

    private val mutableFinished = MutableLiveData<CharSequence>()

    /** Set, with the line the tab shows, once the check finds onboarding finished. */
    val finished: LiveData<CharSequence> = mutableFinished

    /** The stored profile's details, one per row; empty while no one is signed in. */
    val profile: LiveData<List<ProfileDetailsList.Detail>> = profileRepository.observeProfile().map(::details)

    /** Screens the tab navigates to; each value is delivered once. */
    val connectEvent: LiveData<NavDirections> = MutableLiveData()
    val signedIn: LiveData<NavDirections> = MutableLiveData()
    val logoutEvent: LiveData<NavDirections> = MutableLiveData()
    val settingsEvent: LiveData<NavDirections> = MutableLiveData()
    val navigation: LiveData<NavDirections> = MutableLiveData()
    val connectStart: LiveData<NavDirections> = MutableLiveData()
    val settingsOpen: LiveData<NavDirections> = MutableLiveData()

    /** Activities the tab starts for a result (the sign-in header, the status page). */
    val activityHeader: LiveData<Intent> = MutableLiveData()
    val status: LiveData<Intent> = MutableLiveData()

    init {
        checkProfile(fromRefresh = false)
    }

    /** Checks the profile again, as pull-to-refresh asks. */
    fun refresh() {
        checkProfile(fromRefresh = true)
    }

    /**
     * Asks the server for the profile and its onboarding state: the next step when one is left,
     * the finished line otherwise. A failed check leaves both as they were.
     */
    private fun checkProfile(fromRefresh: Boolean) {
        val running = if (fromRefresh) mutableRefreshing else mutableLoading
        running.value = true
        viewModelScope.launch {
            try {
                val result = CoroutineLauncher.valueOrNull(profileRepository.checkProfile()) ?: return@launch
                val part = if (EventState.isRaceSelected) {
                    val current = result.profile.eventSettings?.onboardingPart ?: OnboardingPart.None
                    current.getNextPart(result.profile)
                } else {
                    when (result) {
                        is OnboardingNoPart -> OnboardingPart.Second
                        is OnboardingFinished -> null
                    }
                }
                val context = EventState.context
                if (part != null) {
                    mutableNextPart.value = context.getString(R.string.profile_onboarding_next_step, part.value)
                } else {
                    mutableFinished.value = context.getString(R.string.profile_onboarding_finished)
                }
            } finally {
                running.value = false
            }
        }
    }

    /** The rows of [profile]: name, then e-mail and country when given, then the follow counts. */
    private fun details(profile: Profile?): List<ProfileDetailsList.Detail> {
        if (profile == null) return emptyList()
        val context = EventState.context
        fun detail(label: Int, value: String) = ProfileDetailsList.Detail(context.getString(label), value)
        return listOfNotNull(
            detail(R.string.profile_detail_name, profile.fullName),
            profile.email?.let { detail(R.string.profile_detail_email, it) },
            profile.country?.let { detail(R.string.profile_detail_country, it) },
            detail(R.string.profile_detail_following, profile.followingCount.toString()),
            detail(R.string.profile_detail_followers, profile.followersCount.toString()),
        )
    }
}
