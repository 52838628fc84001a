package app.main

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.coroutine2.ScopedViewModel
import app.event.refresh.EventRepository2
import app.event.refresh.ProfileRepository
import app.following.RoleSelectionTracker
import app.network.logFailure
import app.preferences.AppPreferences
import event.state.EventState
import com.bugsnag.android.Bugsnag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Sport

class MainViewModel(
    private val eventRepository: EventRepository2,
    private val profileRepository: ProfileRepository,
    private val sessionStore: RoleSelectionTracker,
) : ScopedViewModel() {

    /** selfie: the signed-in user's profile. */
    val profileLiveData: LiveData<Profile?> get() = profileRepository.observeProfile()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * Emits only after both sources have emitted, then pairs the latest overview with the latest
     * profile on every change from either.
     */
    val overviewFlow = combine(
        eventRepository.eventDao.observeDefaultOverview(),
        profileRepository.observeProfile().asFlow()
    ) { overview, profile -> overview to profile }

    private val _refreshTrigger = MutableStateFlow<List<Any>>(emptyList())
    val refreshTriggerState: StateFlow<List<Any>> = _refreshTrigger

    /**
     * beforeRefresh and afterRefresh bracket the refresh in one coroutine, so they run in that
     * order on every call.
     */
    fun loadEvents() {
        viewModelScope.launch {
            beforeRefresh()
            runCatching { eventRepository.refreshEvents() }.logFailure()
            afterRefresh()
        }
    }

    /**
     * Overview collection starts before the stored selection is cleared, and loading comes last.
     */
    init {
        viewModelScope.launch {
            collectOverview()
        }

        // Reset event
        AppPreferences.setSelectedEvent(null)

        // Skips the write when already null, so observers get no redundant update.
        if (EventState.lastViewedRaceId != null) {
            EventState.lastViewedRaceId = null
        }

        // Drops the "Event" section so later crash reports carry no event that was just
        // deselected.
        Bugsnag.clearMetadata("Event")

        loadEvents()
    }

    // overview:
    /** Every sport the overview's filter offers. */
    val allSports: List<Sport> = Sport.entries

    private val exploreFilter = MutableLiveData(ExploreFilter(allSports.toMutableList()))

    /** The sports the overview's filter keeps; a sport picked narrows it, the header restores all. */
    val exploreFilterLiveData: LiveData<ExploreFilter> = exploreFilter

    /** Changes the filter with [update] and publishes the result. */
    fun updateExploreFilter(update: (ExploreFilter) -> Unit) {
        val filter = exploreFilter.value!!
        update(filter)
        exploreFilter.value = filter
    }

    private val headerContent = MutableLiveData<Pair<EventsOverview?, Profile?>>()

    /** The stored events overview with the profile, as the list screens' headers show them. */
    val headerContentLiveData: LiveData<Pair<EventsOverview?, Profile?>> = headerContent

    /** Loads the events again; the header content follows from what is stored. */
    fun loadHeaderContent() = loadEvents()

    private suspend fun collectOverview() = overviewFlow.collect { headerContent.value = it }

    private fun beforeRefresh() {
        _loading.value = true
    }

    private fun afterRefresh() {
        _loading.value = false
    }

    // list:
    /** The sports selected in the overview's filter; the saved events bind their rows again when it changes. */
    val eventSelectionsFlow: LiveData<ExploreFilter>
        get() = exploreFilterLiveData
}
