/*
 * Holds the profile tab's state and events. Mutable LiveData fields are public so jobs in this
 * package can write them directly, and each has a read-only counterpart for observers.
 * Construction starts an onboarding check. Click handlers track an analytics event and then fire
 * the matching LiveData. Loading, activities, participants and onboarding results are filled by
 * jobs launched in viewModelScope.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsParams
import viewmodel.ScopedViewModel
import app.di.handlers.MutableLiveEvent
import app.dispatch.AnalyticsEvent
import event.state.EventState
import app.event.refresh.ProfileRepository
import app.following.RoleSelectionTracker
import app.media.handlers.DimensionUtils
import com.google.common.util.concurrent.b_2
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.OnboardingPart

class ProfileViewModel(
    val profileRepository: ProfileRepository,
    val analytics: RoleSelectionTracker,
) : ScopedViewModel() {

    val mutableSettingsOpen = MutableLiveData<Unit>()
    /**
     * Each pair exposes the same data twice: writers use the mutable field, and observers use the
     * view from DimensionUtils.readOnly.
     */
    val settingsOpen: LiveData<Unit> = DimensionUtils.readOnly(mutableSettingsOpen)

    val mutableLogoutEvent = MutableLiveData<Unit>()
    val logoutEvent: LiveData<Unit> = DimensionUtils.readOnly(mutableLogoutEvent)

    val mutableSignedIn = MutableLiveData<Unit>()
    val signedIn: LiveData<Unit> = DimensionUtils.readOnly(mutableSignedIn)

    val mutableConnectEvent = MutableLiveData<Unit>()
    val connectEvent: LiveData<Unit> = DimensionUtils.readOnly(mutableConnectEvent)

    val mutableStatus = MutableLiveData<Unit>()
    val status: LiveData<Unit> = DimensionUtils.readOnly(mutableStatus)

    val mutableNavigation = MutableLiveData<Unit>()
    val navigation: LiveData<Unit> = DimensionUtils.readOnly(mutableNavigation)

    val mutableProfileSettingsOpen = MutableLiveData<Unit>()
    val profileSettingsOpen: LiveData<Unit> = DimensionUtils.readOnly(mutableProfileSettingsOpen)

    val mutableActivityHeader = MutableLiveData<Unit>()
    val activityHeader: LiveData<Unit> = DimensionUtils.readOnly(mutableActivityHeader)

    val mutableConnectStart = MutableLiveData<Unit>()
    val connectStart: LiveData<Unit> = DimensionUtils.readOnly(mutableConnectStart)

    val mutableSettingsEvent = MutableLiveEvent<Unit>(1)
    val settingsEvent: LiveData<Unit> = DimensionUtils.readOnly(mutableSettingsEvent)

    /**
     * profile: the screens the tab's buttons open, each delivered once as true, in the order of
     * [ProfileNavigationObserver]'s indices: register, login, the sign-out dialog, planner, GPS
     * tracking, gear, pinned events, emergency contact, weather forecast, permissions.
     */
    val navigationEvents: List<MutableLiveEvent<Boolean>> = List(10) { MutableLiveEvent<Boolean>(1) }

    /** profile: asks the tab to open the screen of [navigationEvents] at [index]. */
    fun openScreen(index: Int) {
        // index must be from 0 to 9; any other value throws IndexOutOfBoundsException.
        navigationEvents[index].value = true
    }

    /**
     * Starts false and is raised and lowered by OnboardingCheckJob and SessionRefreshJob.
     */
    val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Follows the repository's profile stream from the moment the view model is created.
     */
    val profile = profileRepository.observeProfile().asLiveData()

    val mutableActivities = MutableLiveData<List<ListUpdate>>()
    val activities: LiveData<List<ListUpdate>> = mutableActivities

    val mutableParticipants = MutableLiveData<List<ListUpdate>>()
    val participants: LiveData<List<ListUpdate>> = mutableParticipants

    /**
     * Receives the next onboarding part from OnboardingCheckJob.
     */
    val mutableNextPart = MutableLiveEvent<OnboardingPart>(1)
    val nextPart: LiveData<OnboardingPart> = mutableNextPart

    /**
     * Fired by OnboardingCheckJob when no onboarding part remains.
     */
    val mutableFinished = MutableLiveEvent<Unit>(3)
    val finished: LiveData<Unit> = mutableFinished

    init {
        // Runs with the defaults, so loading goes through startLoading/stopLoading and completion
        // does nothing.
        checkOnboarding()
    }

    fun onConnectClick() {
        analytics.sender.track(AnalyticsEvent("profile_click_connect_start_number", AnalyticsParams()))
        DimensionUtils.trigger(mutableConnectStart)
    }

    fun onLogoutClick() {
        analytics.sender.track(AnalyticsEvent("profile_click_logout", AnalyticsParams()))
        DimensionUtils.trigger(mutableLogoutEvent)
    }

    fun onSettingsClick() {
        analytics.sender.track(AnalyticsEvent("profile_click_settings", AnalyticsParams()))
        DimensionUtils.trigger(mutableSettingsEvent)
    }

    fun loadParticipants() {
        // The job is tied to viewModelScope and is cancelled when the view model is cleared; its
        // result reaches participants.
        viewModelScope.launch { LoadParticipantsJob(this@ProfileViewModel).run() }
    }

    fun checkOnboarding(skipLoading: Boolean = false, onComplete: () -> Unit = {}) {
        // When b_2.C() returns false, no check runs and onComplete is never called.
        if (b_2.C()) {
            viewModelScope.launch { OnboardingCheckJob(skipLoading, this@ProfileViewModel, onComplete).run() }
        }
    }

    /** The privacy policy address of the selected event, null when it has none. */
    fun getDataPrivacyUrl(): String? = EventState.eventFlow.value?.privacyPolicyUrl

    fun trackProfileView(isSignedIn: Boolean) {
        val signedIn = isSignedIn.toString()
        // A race id of -1 is sent as null rather than the string "-1".
        val eventId = EventState.getRaceId().let {
            if (it == -1L) null else it.toString()
        }
        val raceName = EventState.getRaceName()
        // An empty race name is sent as null.
        val eventName = if (raceName.length > 0) raceName else null
        val params = mapOf(
            "signed_in" to signedIn,
            "event_id" to eventId,
            "event_name" to eventName,
        )
        // For example, a signed-in user with race 42 named "City Run" sends signed_in "true",
        // event_id "42" and event_name "City Run".
        analytics.sender.track(AnalyticsEvent("profile_view", AnalyticsParams(params)))
    }
}
